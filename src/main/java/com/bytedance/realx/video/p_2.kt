/*
 * Runs one fixed job chosen by the type code given to the constructor. Codes 0 to 13 each map to
 * one job: starting analytics SDK features, calling registered listeners, a message-emit loop,
 * showing or clearing notifications, opening login, saving the current user, or requesting a call
 * token. Any other code shows a send-failure dialog. The Suppress annotation lets the file reach
 * members that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bytedance.realx.video

import android.app.NotificationManager
import android.view.View
import appengine.AppResources
import appengine.BackendFactory
import app.chat.db.UserDaoImpl
import app.net.JsonRequest
import camera.Logger2
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.integrity.IntegrityManager
import com.facebook.internal.FetchedAppSettingsManager
import com.ss.bytertc.engine.ui.VideoFrameRender
import com.obvovik.app.event.chat.AllChannelMessageEmitEvent
import com.obvovik.app.feature.chat.data.ChatInfoData
import com.obvovik.app.feature.chat.util.MessageNotificationHelp
import com.obvovik.app.feature.videocall.util.VideoCallNotificationUtils
import com.obvovik.app.feature.voicecall.data.BytedanceTokenHandler
import com.obvovik.app.router.Router
import com.obvovik.base.AppDatabase
import userdata.KeyStore
import userdata.UserData
import apiurls.ApiUrls
import kc.CrashGuard
import app.call2.CallRequests
import token.TokenInfo
import app.lantaren.dialog.NoOpClickListener as ConfirmClickListener

class p_2(
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 ->
                RXScreenCaptureService.a()
            1 -> {
                // appIds is a set, so an application id shared by several AccessTokenAppIdPair
                // keys is queried only once.
                val appIds: MutableSet<String> = HashSet()
                var applicationIds: Set<AccessTokenAppIdPair>? = null
                // Branches of this form run their body only when CrashGuard.isDisabled returns false
                // for the class. Any Throwable goes to CrashGuard.handleError with that class, so it
                // never leaves run.
                if (!CrashGuard.isDisabled(AppEventQueue::class.java)) {
                    try {
                        applicationIds = AppEventQueue.getKeySet()
                    } catch (e: Throwable) {
                        CrashGuard.handleError(e, AppEventQueue::class.java)
                    }
                }
                // applicationIds stays null when the guard is disabled or getKeySet throws.
                // orEmpty then skips both loops, and no settings are queried.
                for (applicationId in applicationIds.orEmpty()) {
                    appIds.add(applicationId.applicationId)
                }
                for (applicationId in appIds) {
                    FetchedAppSettingsManager.queryAppSettings(applicationId, true)
                }
            }
            // The SDK's own steps, through its public entry points: each does its work on the SDK's executor.
            2 -> MetadataIndexer.enable()
            3 -> InAppPurchaseActivityLifecycleTracker.startIapLogging()
            4 -> InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext())
            5 -> IntegrityManager.enable()
            // The finally resets fc.g0_2.e to false even when a listener throws; that throwable
            // then goes to CrashGuard.handleError.
            6 -> if (!CrashGuard.isDisabled(fc.g0_2::class.java)) {
                try {
                    try {
                        // Each listener in fc.g0_2.b gets a(true) in turn, and a throw stops the
                        // remaining listeners from being called.
                        for (listener in fc.g0_2.b) {
                            listener.a(true)
                        }
                    } finally {
                        fc.g0_2.e.set(false)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleError(e, fc.g0_2::class.java)
                }
            }
            7 -> VideoFrameRender.d()
            // This branch never returns normally: it handles one queued message at a time, posting
            // it and then pausing until its countdown has run out.
            8 -> while (true) {
                val messageEmitVo = ChatInfoData.messageQueue.take()
                AllChannelMessageEmitEvent(messageEmitVo).post()
                // The pause is (duration + 1) seconds plus 2.5 s; a duration of 5 gives 6000 +
                // 2500 = 8500 ms. An interrupt makes sleep throw InterruptedException, which ends
                // run.
                Thread.sleep((messageEmitVo.playCountDown.duration + 1L) * 1000L + 1000L + 1000L + 500)
            }
            9 -> {
                val helper = MessageNotificationHelp
                // When viewRef is null, showNotification gets null; otherwise it gets whatever
                // viewRef.get() returns, cast to View?.
                val viewRef = MessageNotificationHelp.viewRef
                helper.showNotification(
                    if (viewRef != null) viewRef.get() as View? else null
                )
            }
            10 -> {
                Router.Companion.getInstance().openLogin()
            }
            11 -> {
                // Any Throwable from reading, converting or inserting the current user is printed
                // and dropped, so run finishes normally.
                try {
                    //保存用户数据到db
                    val dao = AppDatabase.getInstance().userDao()
                    val entity = UserData.instance.user.toEntity()
                    (dao as UserDaoImpl).insertUser(entity)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            12 -> {
                val utils = VideoCallNotificationUtils.Companion.getInstance()
                try {
                    // cleared is set before cancelAll, so it stays true even if getting the
                    // service or cancelling throws.
                    utils.cleared = true
                    // "notification" is the value of Context.NOTIFICATION_SERVICE, so the cast to
                    // NotificationManager matches the returned service.
                    val systemService = AppResources.getContext().getSystemService("notification")
                    (systemService as NotificationManager).cancelAll()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            13 -> {
                // Without a logged-in user, only a log line is written and no request is sent.
                if (!UserData.instance.isLoggedIn()) {
                    Logger2.info("call VoiceCallData", "login failure: user has not login")
                } else {
                    val callback = CallRequests.TokenLoginCallback()
                    // The response is typed as TokenInfo, and the handler built from
                    // TokenLoginCallback is attached before enqueue, so it is in place when the
                    // reply arrives.
                    val request = JsonRequest.forClass(TokenInfo::class.java)
                    request.requestData.setRequestUrl(ApiUrls.GET_BYTEDANCE_TOKEN)
                    val handler = BytedanceTokenHandler(callback)
                    request.request.setRequestHandler(handler)
                    request.enqueue()
                }
            }
            else -> {
                // Every type outside 0 to 13 lands here. The dialog is shown only if a top
                // fragment exists and is neither destroyed nor finishing, so nothing appears
                // during teardown.
                val topFragment = BackendFactory.getInstance().fragment
                if (topFragment != null && !topFragment.isDestroyed && !topFragment.isFinishing) {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(topFragment)
                    builder.setMessage(KeyStore.getInstance().lookup(
                        "im.send.failure.res_exception.dialog",
                        "发送消息异常，请稍后再试"
                    ))
                    builder.setPositiveButton(
                        KeyStore.getInstance().lookup("action.confirm", "确定"),
                        ConfirmClickListener.NO_OP
                    )
                    builder.show()
                }
            }
        }
    }
}
