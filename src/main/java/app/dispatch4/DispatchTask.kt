/*
 * Packs an integer flag and up to two arguments into a Runnable, so that many small, unrelated
 * jobs can share one class. When run is called, it switches on the flag, casts obj1 and obj2 to
 * the types that branch expects, does that job and returns, so each call does exactly one job. The
 * jobs range from analytics, token deletion and performance traces to view layout, price labels,
 * web scripts and image loading. The class never picks a thread; whoever posts it does, so view
 * branches need the UI thread and blocking branches need a background one. The file-level
 * suppression lets this code call members that Kotlin would otherwise hide as internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch4

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import appengine.AppResources
import app.util.MultiProcessInitTask
import app.data.MessageUpdateTask
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.netease.nimlib.net.trace.TraceRoute
import com.srain.cube.request.JsonData
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl
import com.ss.bytertc.engine.mediaio.TextureEglRenderer
import com.obvovik.amo.R
import com.obvovik.app.app.AppHelper
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.event.login.LoginEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.events.user.onboarding.chat.OnboardingInChatStarter
import com.obvovik.app.feature.chat.activity.ChatActivity
import com.obvovik.app.feature.chat.controller.ChatViewController
import com.obvovik.app.feature.chat.data.MessageListData
import com.obvovik.app.feature.chat.viewholder.receive.ChatMessageReceiveTextViewHolder
import com.obvovik.app.feature.conversation.AmoConversationMessageFragment
import com.obvovik.app.feature.developer.CrashLogActivity
import com.obvovik.app.feature.im.model.TranslateData
import com.obvovik.app.feature.main.mine.MineFragment
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog
import com.obvovik.app.feature.lantaren.entity.RecommendCardMessageEntity
import com.obvovik.app.feature.web.view.BaiShunGameWebView
import com.obvovik.app.router.Router
import app.utils.ScreenAdapter
import app.ui.BaseActivity
import app.function.Action
import f6.CallbackExecutors
import fc.TranslateResultTask
import kc.CrashGuard
import kg.SpanRecorder
import kg.TraceRecorder
import app.text.image.HtmlImageGetter
import thread.pool.ThreadPools
import nl.PreferenceKeys
import image.drag.ImageDragTouchListener
import app.task.LogDisplayTask
import p6.ArrayUtils
import app.media2.Base64ImageSaveTask
import app.binding.IntimacyInfoDialogBinding as IntimacyBinding
import app.binding.NoticeViewBinding
import app.im.message.MessageHandler
import yj.EventConsumer
import zf.ResultHandler
import dbtask.CacheManager
import kotlin.jvm.internal.Ref
import java.io.File
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

/**
 * Deferred task whose [flag] selects which of the bundled actions [run] performs on [obj1] and [obj2].
 */
class DispatchTask : Runnable {

    /**
     * Picks the branch in run; 0 to 28 each have their own branch, and any other value falls
     * through to the image-loading default.
     */
    @JvmField
    val flag: Int
    /**
     * The first argument of the branch; which type it must be depends entirely on flag.
     */
    @JvmField
    val obj1: Any?
    @JvmField
    val obj2: Any?

    constructor(obj: Any?, str: String?, i: Int) {
        // A String second argument makes Kotlin choose this more specific overload, so the string
        // ends up in obj1 and the other object in obj2. For example, DispatchTask(fragment, id,
        // 19) stores id as obj1, which is what branch 19 reads.
        flag = i
        obj2 = obj
        obj1 = str
    }

    /**
     * Stores both arguments in the order given; string-carrying calls resolve to the overload
     * above instead.
     */
    constructor(obj1: Any?, obj2: Any?, i: Int) {
        flag = i
        this.obj1 = obj1
        this.obj2 = obj2
    }

    override fun run() {
        // Each branch casts without checking, so a pair that doesn't match the flag throws
        // ClassCastException here rather than being skipped.
        when (flag) {
            0 -> {
                val str = obj1 as String
                val appEvent = obj2 as AppEvent
                // There are two guard layers. Failures while sending are reported against
                // RemoteServiceWrapper, and anything else is reported against
                // OnDeviceEventTracker. If either class is disabled in CrashGuard, the event is
                // silently dropped.
                if (!CrashGuard.isDisabled(OnDeviceEventTracker::class.java)) {
                    try {
                        val events = ArrayUtils.listOf(appEvent)
                        if (!CrashGuard.isDisabled(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendCustomEvents(str, events)
                            } catch (e: Throwable) {
                                CrashGuard.handleError(e, RemoteServiceWrapper::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleError(e, OnDeviceEventTracker::class.java)
                    }
                }
                return
            }

            1 -> {
                val appId = obj1 as String
                val loginButton = obj2 as LoginButton
                val appSettings = FetchedAppSettingsManager.queryAppSettings(appId, false)
                // Settings are fetched on the current thread, and the button is updated on the UI
                // thread, because views may only be changed there.
                loginButton.post(
                    TranslateResultTask(loginButton, appSettings, 2)
                )
                return
            }

            2 -> {
                (obj1 as ResultHandler).handle(obj2 as Intent)
                return
            }

            // Tasks.await blocks, and it throws IllegalStateException on the main thread. That
            // exception is caught below like any other, so the completion source fails instead of
            // hanging.
            3 -> {
                val firebaseMessaging = obj1 as FirebaseMessaging
                val taskCompletionSource = obj2 as TaskCompletionSource<Void?>
                try {
                    // The SDK's own token deletion: the RPC first, then the stored token.
                    Tasks.await(firebaseMessaging.deleteToken())
                    // Success completes the source with null, because the task carries no value.
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
                return
            }

            // The trace built from the timer is added only when it isn't null, so the list never
            // gets null entries.
            4 -> {
                val spanRecorder = obj1 as SpanRecorder
                val timer = obj2 as Timer
                val perfTrace = spanRecorder.createTrace(timer)
                if (perfTrace != null) {
                    spanRecorder.spans.add(perfTrace)
                }
                return
            }

            // This is the same pattern as branch 4, applied to the span recorder.
            5 -> {
                val traceRecorder = obj1 as TraceRecorder
                val timer = obj2 as Timer
                val perfSpan = traceRecorder.createSpan(timer)
                if (perfSpan != null) {
                    traceRecorder.spans.add(perfSpan)
                }
                return
            }

            6 -> {
                com.netease.nimlib.d.c.b_2.a(
                    obj1 as com.netease.nimlib.d.c.b_2,
                    obj2 as com.netease.nimlib.d.e.a_2
                )
                return
            }

            7 -> {
                com.netease.nimlib.net.a.d.b_2.b_3.a(
                    obj1 as com.netease.nimlib.net.a.d.b_2.b_3,
                    obj2 as com.netease.nimlib.net.a.d.a_2.a_3
                )
                return
            }

            8 -> {
                TraceRoute.c(obj1 as TraceRoute, obj2 as Array<String>)
                return
            }

            // The action always runs on the current thread. The follow-up runnable is optional and
            // is handed to ThreadPools.executeMain only after the action returns normally, so if
            // the action throws, the follow-up is skipped.
            9 -> {
                val function = obj1 as Action
                val runnable = obj2 as Runnable?
                function.invoke()
                if (runnable != null) {
                    ThreadPools.executeMain(runnable)
                    return
                }
                return
            }

            // The consumer receives obj2 as it is, including null.
            10 -> {
                val consumer = obj1 as EventConsumer<Any?>
                consumer.accept(obj2)
                return
            }

            11 -> {
                RTCVideoImpl.c(obj1 as RTCVideoImpl, obj2)
                return
            }

            12 -> {
                TextureEglRenderer.k(obj1 as TextureEglRenderer, obj2 as TextureView)
                return
            }

            // Only the init task is run; the context is cast, which fails fast on a wrong type,
            // but it is not used further.
            13 -> {
                val multiProcessInitTask = obj1 as MultiProcessInitTask
                val context = obj2 as Context
                multiProcessInitTask.run()
                return
            }

            14 -> {
                (obj1 as BaseActivity).doOnCreateAfterAppFinishInit(obj2 as Bundle?)
                return
            }

            15 -> {
                val e = obj1 as LoginEvent
                val chatActivity = obj2 as ChatActivity
                // The login payload is handled before the main screen is opened from the chat
                // activity, so the two steps keep this order.
                AppHelper.handleLoginData(e.jsonData)
                Router.getInstance().openMain(chatActivity, false)
                return
            }

            16 -> {
                val chatViewController = obj1 as ChatViewController
                val view = obj2 as View
                val onboardingInChatStarter = OnboardingInChatStarter(
                    OnboardingPhase.CHAT_DEEP_RELATIONSHIP_GIFT
                )
                // The uid stays null when the chat user info or its user is missing; the starter
                // is still posted in that case.
                onboardingInChatStarter.uid = chatViewController.chatUserInfo?.user?.uid
                onboardingInChatStarter.postWithView(view)
                chatViewController.findingDeepRelationshipView.set(false)
                return
            }

            17 -> {
                val integHomeDialogBinding = obj1 as IntimacyBinding
                val intRef = obj2 as Ref.IntRef
                // The label's start margin moves it along the bar in proportion to the percentage.
                // For example, a bar 400 wide, a label 60 wide and 50% give (400 − 60) × 50 / 100
                // = 170. Values from 0 to 100 keep the label within the bar; the widths are read
                // now, so this must run after layout.
                val marginLayoutParams = integHomeDialogBinding.tvProgress.layoutParams
                        as ConstraintLayout.LayoutParams
                val i2 = integHomeDialogBinding.pbProgress.width
                val i3 = integHomeDialogBinding.tvProgress.width
                val number = intRef.element
                marginLayoutParams.setMarginStart(
                    ((i2 - i3).toFloat() * number.toFloat() / 100.0f).toInt()
                )
                integHomeDialogBinding.tvProgress.layoutParams = marginLayoutParams
                return
            }

            18 -> {
                val chatMessageReceiveTextViewHolder =
                    obj1 as ChatMessageReceiveTextViewHolder
                val translateData = obj2 as TranslateData
                // The translated text and its state flag come straight from TranslateData; the
                // literal 19 is passed through without interpretation here.
                chatMessageReceiveTextViewHolder.updateTranslateState(
                    19,
                    translateData.translateText,
                    translateData.translated
                )
                return
            }

            19 -> {
                val amoConversationMessageFragment = obj2 as AmoConversationMessageFragment
                // The id comes from obj1 because of the string overload; the fixed arguments are
                // passed through unchanged.
                AmoConversationMessageFragment.startConversation(
                    amoConversationMessageFragment,
                    obj1 as String,
                    0,
                    4,
                    null
                )
                return
            }

            20 -> {
                val crashLogActivity = obj1 as CrashLogActivity
                val file = obj2 as File
                try {
                    // The log is read on the current thread before anything is posted. If reading
                    // or posting throws, the error is printed and nothing reaches the handler.
                    crashLogActivity.handler.post(
                        LogDisplayTask(crashLogActivity, file, crashLogActivity.readLog(file), 14)
                    )
                    return
                } catch (th: Exception) {
                    th.printStackTrace()
                    return
                }
            }

            21 -> {
                val crashLogActivity2 = obj1 as CrashLogActivity
                val logs = obj2 as List<File>
                val adapter = crashLogActivity2.adapter
                // The list is swapped in first so that refresh redraws from the new files.
                adapter.logs = logs
                adapter.refresh()
                return
            }

            22 -> {
                val str2 = obj1 as String
                val jsonData = obj2 as JsonData
                // If no message has this id, nothing happens. A message without a payload is still
                // saved and updated, just without the card attribute.
                val loadMessage = MessageHandler.loadMessage(str2)
                if (loadMessage != null) {
                    val messagePayload = loadMessage.payload
                    if (messagePayload != null) {
                        messagePayload.putAttr("cardMessage", jsonData)
                    }
                    // The message is queued for storage first, then the in-memory list is updated
                    // so the screen shows the change.
                    CacheManager.post(MessageUpdateTask(loadMessage, 1))
                    MessageListData.instance.updateMessage(loadMessage)
                    return
                }
                return
            }

            23 -> {
                val selectedIndex = obj1 as Int?
                val mineFragment2 = obj2 as MineFragment
                // Index 0 selects the default VIP type, while null or any other index selects the
                // non-default one. Every item gets the same type, and the adapter refreshes once.
                if (selectedIndex == null || selectedIndex != 0) {
                    for (privilegeVipBean in mineFragment2.privilegeAdapter.items) {
                        privilegeVipBean.selectVipType = PreferenceKeys.PayWay.nonDefaultVipType
                    }
                } else {
                    for (privilegeVipBean2 in mineFragment2.privilegeAdapter.items) {
                        privilegeVipBean2.selectVipType = PreferenceKeys.PayWay.defaultVipType
                    }
                }
                mineFragment2.privilegeAdapter.refresh()
                return
            }

            24 -> {
                val amoPrivilegeOpenVipDialog = obj1 as AmoPrivilegeOpenVipDialog
                val list = obj2 as List<SkuDetails>?
                val productAdapter = amoPrivilegeOpenVipDialog.productAdapter
                if (productAdapter != null) {
                    // The first product's code decides which SKU becomes selectedSku; it is
                    // checked again on every outer pass with the same result.
                    val productBean = productAdapter.items.first() as ProductBean
                    for ((i5, privilegeVipBean3) in productAdapter.items.withIndex()) {
                        val productBean2 = privilegeVipBean3 as ProductBean
                        for (i6 in list!!.indices) {
                            if (productBean.productCode == list[i6].sku) {
                                amoPrivilegeOpenVipDialog.selectedSku = list[i6]
                            }
                            if (productBean2.productCode == list[i6].sku) {
                                // The first product covers one month, each later one six more months
                                val monthsProduct = if (i5 == 0) 1 else i5 * 6
                                val decimalFormat = DecimalFormat("0.##")
                                // Play prices are in micros, so 59 990 000 becomes 59.99. The
                                // "0.##" format drops trailing zeros and keeps at most two
                                // decimals, so 59.99 / 360 is shown as 0.17.
                                val a2 = list[i6].priceAmountMicros / 1000000.0f
                                // The symbol is taken in the US locale, so for example USD gives
                                // "$" whatever the device language is.
                                val format = Currency.getInstance(list[i6].priceCurrencyCode)
                                    .getSymbol(Locale.US)
                                productAdapter.items[i5].setPriceInternational(
                                    format + decimalFormat.format(a2)
                                )
                                val default = Locale.getDefault()
                                // A value of 1 is View.LAYOUT_DIRECTION_RTL; right-to-left locales
                                // build the tag in the reverse order.
                                if (TextUtils.getLayoutDirectionFromLocale(default) == 1) {
                                    productAdapter.items[i5].tagText =
                                        "/" + "اليوم" + format + decimalFormat.format(
                                            a2 / (monthsProduct * 30.0f)
                                        )
                                } else {
                                    productAdapter.items[i5].tagText =
                                        format + decimalFormat.format(
                                            a2 / (monthsProduct * 30.0f)
                                        ) + "/" + AppResources.getString(R.string.day_string)
                                }
                            }
                        }
                    }
                    // The adapter is refreshed once, after every item's price and tag has been
                    // set.
                    productAdapter.refresh()
                    amoPrivilegeOpenVipDialog.binding.purchaseNowButton.text =
                        AppResources.getString(R.string.purchase_now_string)
                    amoPrivilegeOpenVipDialog.binding.purchaseNowLabel.text =
                        AppResources.getString(R.string.purchase_now_string)
                    amoPrivilegeOpenVipDialog.binding.purchaseNowTag.text =
                        AppResources.getString(R.string.purchase_now_string)
                    return
                }
                return
            }

            25 -> {
                val textView = obj1 as TextView
                val recommendCardMessageEntity = obj2 as RecommendCardMessageEntity
                val paint = textView.paint
                // Ids 1 and other values share a horizontal gradient across the width, while id 2
                // runs top to bottom. CLAMP repeats the end colours beyond the gradient.
                val gradient = when (recommendCardMessageEntity.id) {
                    1 -> LinearGradient(
                        0.0f,
                        textView.height.toFloat(),
                        textView.width.toFloat(),
                        textView.height.toFloat(),
                        Color.parseColor("#9CE8FF"),
                        Color.parseColor("#B450FF"),
                        Shader.TileMode.CLAMP
                    )
                    2 -> LinearGradient(
                        0.0f,
                        0.0f,
                        0.0f,
                        textView.height.toFloat(),
                        Color.parseColor("#FFD8DF"),
                        Color.parseColor("#FD77BB"),
                        Shader.TileMode.CLAMP
                    )
                    else -> LinearGradient(
                        0.0f,
                        textView.height.toFloat(),
                        textView.width.toFloat(),
                        textView.height.toFloat(),
                        Color.parseColor("#9CE8FF"),
                        Color.parseColor("#B450FF"),
                        Shader.TileMode.CLAMP
                    )
                }
                // Setting a shader on the paint doesn't redraw by itself, so invalidate is needed
                // for the text to pick up the gradient.
                paint.shader = gradient
                textView.invalidate()
                return
            }

            26 -> {
                val imageDragTouchListener = obj1 as ImageDragTouchListener
                val noticeViewBinding = obj2 as NoticeViewBinding
                // The top block is made as tall as the footer's bottom edge, and the bottom block
                // as tall as the header's bottom edge plus a screen-scaled offset. Both edges are
                // read from current layout, so this must run after layout.
                val layoutParams2 = noticeViewBinding.content.top.layoutParams
                layoutParams2.height = noticeViewBinding.footer.bottom
                noticeViewBinding.content.top.setLayoutParams(layoutParams2)
                val layoutParams3 = noticeViewBinding.content.bottom.layoutParams
                val f = noticeViewBinding.header.bottom.toFloat()
                layoutParams3.height = (f + ScreenAdapter.scaleToScreen(7)).toInt()
                noticeViewBinding.content.bottom.layoutParams = layoutParams3
                val imageDragTouch = imageDragTouchListener.bounds
                val binding = imageDragTouchListener.getBinding()
                if (binding != null) {
                    // Posting to the root view delays this follow-up until after the current UI
                    // pass; with no binding, nothing further happens.
                    binding.root.post(TranslateResultTask(imageDragTouch, binding, 27))
                    return
                }
                return
            }

            27 -> {
                val image = obj1 as Any
                val topActivity = obj2 as FragmentActivity
                // The save task runs synchronously on the current thread, not through a pool.
                Base64ImageSaveTask(image.toString(), topActivity, false).run()
                return
            }

            28 -> {
                val baiShunGameWebView = obj2 as BaiShunGameWebView
                val script = obj1 as String
                // The "javascript:" prefix makes the WebView run the script in its current page.
                // WebView calls belong on the view's own thread, so this branch needs to run
                // there.
                baiShunGameWebView.loadUrl("javascript:" + script)
                return
            }

            else -> {
                // Fallback for every unmatched flag: obj1 is the image URL and obj2 is the
                // bitmap target.
                val str3 = obj1 as String
                val imageTarget = obj2 as HtmlImageGetter.ImageTargetDrawable
                // Glide is bound to the application context, so the load isn't tied to any
                // activity's lifecycle. The bitmap is delivered to the target asynchronously.
                val request =
                    Glide.with(AppResources.getAppContext())
                        .asBitmap()
                        .load(str3)
                request.into(imageTarget)
                return
            }
        }
    }
}
