/*
 * Runs one deferred task, picked by opcode, on three untyped captured values, so a single Runnable
 * can carry many unrelated jobs. Each branch casts first, second and third to the types its job
 * needs, so whoever builds the dispatcher must pair each opcode with matching values; a mismatch
 * only surfaces as a ClassCastException when run executes. The jobs range from media, DRM and
 * video listener forwarding, a once-only install ping, login completion and performance gauges to
 * chat scrolling, gift pricing, incoming-call routing and conversation cache cleanup. Visibility
 * checks are suppressed for the whole file so it can reach members outside their normal scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.util.Pair
import android.view.View
import app.activity.tracker.AppForegroundState
import app.appcontext.AppContext
import callback.EventCallback
import app.callstate.CallChannelState
import app.collection.CollectionUtils
import app.gift.ui.GiftCallback
import app.guide.binding.ViewAlvoRixGuideBinding
import app.im.message.ConversationCache
import app.im.message.ConversationManager
import app.instrument.CrashGuard
import app.messaging.IntentTaskService
import app.dispatch4.OnDeviceEventTracker
import com.obvovik.app.data.AppConfig2.ConfigSnapshot
import app.source.LoadErrorInfo
import app.source.SourceEventListener
import app.source.SourceNode
import app.transport.MetricTransport
import app.video.VideoEventListener
import app.lantaren.RoomEventAdapter
import com.android.billingclient.api.SkuDetails
import com.galravan.xeengine.lua.XELuaEngine
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginHandlerSteps
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.netease.nimlib.sdk.auth.LoginInfo
import com.ss.bytertc.engine.ui.VideoFrameRender
import com.obvovik.app.app.etc.AppFeature
import com.obvovik.app.entity.alvorix.GuideRect
import com.obvovik.app.event.temp.UserExtendEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingFirstChatInConversionEvent
import com.obvovik.app.feature.chat.controller.ChatViewController
import com.obvovik.app.feature.conversation.AmoConversationMessageFragment
import com.obvovik.app.feature.gift.ChatGiftDialog
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.feature.main.controller.MainActivityViewController
import com.obvovik.app.feature.videocall.util.VideoCallNotificationUtils
import com.obvovik.app.feature.voicecall.listener.CallLifecycleListener
import com.obvovik.app.feature.voicecall.util.VoiceCallNotificationUtils
import com.obvovik.app.router.Router
import com.obvovik.app.waitress.guide.fragments.AbstractOnboardingFragment
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.lib_av.datamodel.CallParams
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Currency
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Runnable that runs one of several deferred tasks, chosen by [opcode], on the captured values.
 */
class TaskDispatcher(
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
    @JvmField
    val opcode: Int
) : Runnable {

    /**
     * Every branch ends with Unit, so the when expression, and with it run, returns Unit as
     * Runnable requires; a new branch must do the same.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() = when (opcode) {
        0 -> {
            val callbackHolder = first as SourceRegistry.LoadCallbackHolder
            // second must be a Pair whose first is a non-null Int and whose second is a LoadSource
            // or null; the load error info may be null.
            val mediaLoadData = (second as Pair<*, *>)
            val loadErrorInfo = third as LoadErrorInfo?
            callbackHolder.outer.eventListener.onDownstreamFormatChanged(
                mediaLoadData.first as Int,
                mediaLoadData.second as SourceNode.LoadSource?,
                loadErrorInfo
            )
            Unit
        }

        1 -> {
            // first supplies the window index and media period id, second is the listener told of
            // the error, and third is the exception it receives.
            val drmEventHolder = first as androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
            val drmSessionManager = second as androidx.media3.exoplayer.drm.DrmSessionEventListener
            val audioSink = third as Exception
            drmSessionManager.onDrmSessionManagerError(drmEventHolder.windowIndex, drmEventHolder.mediaPeriodId, audioSink)
            Unit
        }

        2 -> {
            val dispatcher = first as SourceEventListener.Dispatcher
            val sourceListener = second as SourceEventListener
            val loadErrorInfo = third as LoadErrorInfo?
            sourceListener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.loadSource, loadErrorInfo)
            Unit
        }

        3 -> {
            val videoHolder = first as VideoEventListener.VideoHolder
            val videoInputFormat = second as androidx.media3.common.Format?
            val decoderReuseEvaluation = third as androidx.media3.exoplayer.DecoderReuseEvaluation?
            val frameListener = videoHolder.listener
            // Both overloads are called, the single-argument one first, so a listener implementing
            // either form receives the format.
            frameListener.onVideoInputFormatChanged(videoInputFormat)
            frameListener.onVideoInputFormatChanged(videoInputFormat, decoderReuseEvaluation)
            Unit
        }

        4 -> {
            val xeLuaEngine = first as XELuaEngine?
            val message = second as String?
            val s3 = third as String?
            XELuaEngine.a(xeLuaEngine, message, s3)
            Unit
        }

        // Sends the install event at most once per stored key. The key is prefPrefix followed by
        // pingForOnDevice, in the preferences file named applicationId, and a stored 0, which is
        // also the default when absent, means not yet sent. After the attempt the current time is
        // written, so later runs skip even if the send failed.
        5 -> {
            val context = first as Context?
            val applicationId = second as String?
            val prefPrefix = third as String?
            if (!CrashGuard.isCrashing(OnDeviceEventTracker::class.java)) {
                try {
                    val sharedPref: SharedPreferences = context!!.getSharedPreferences(
                        applicationId,
                        Context.MODE_PRIVATE
                    )
                    val mobileAdvertiserIdKey = prefPrefix + "pingForOnDevice"
                    if (sharedPref.getLong(mobileAdvertiserIdKey, 0L) == 0L) {

                        // Failures here are reported under RemoteServiceWrapper and swallowed, so
                        // the timestamp below is still written; a null prefPrefix fails at the !!
                        // and takes this path.
                        if (!CrashGuard.isCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendInstallEvent(prefPrefix!!)
                            } catch (error: Throwable) {
                                CrashGuard.handleThrowable(error, RemoteServiceWrapper::class.java)
                            }
                        }

                        val sharedPrefEditor = sharedPref.edit()
                        sharedPrefEditor.putLong(mobileAdvertiserIdKey, System.currentTimeMillis())
                        // apply commits the edit asynchronously and reports no failure to the
                        // caller.
                        sharedPrefEditor.apply()
                    }
                } catch (error: Throwable) {
                    CrashGuard.handleThrowable(error, OnDeviceEventTracker::class.java)
                }
            }
            Unit
        }

        6 -> {
            val customTabLoginMethodHandler = first as CustomTabLoginMethodHandler
            val request = second as LoginClient.Request
            val extras = third as Bundle
            // If onComplete itself throws FacebookException in the success path, it is called a second time,
            // with the error and no extras.
            try {
                // A FacebookException from the code exchange skips the success call and is
                // reported through onComplete with no extras; exceptions of other types leave run
                // uncaught.
                LoginHandlerSteps.processCodeExchange(customTabLoginMethodHandler, request, extras)
                customTabLoginMethodHandler.onComplete(request, extras, null)
            } catch (error: FacebookException) {
                customTabLoginMethodHandler.onComplete(request, null, error)
            }
            Unit
        }

        7 -> {
            val handler = first as NativeAppLoginMethodHandler
            val request = second as LoginClient.Request
            val viewData = third as Bundle
            // FacebookServiceException is a subclass of FacebookException, so its catch must stay
            // first. Otherwise its request error details would never reach handleResultError.
            try {
                LoginHandlerSteps.processCodeExchange(handler, request, viewData)
                // The success result is handled only when the exchange returns normally; on a
                // service error its type, message and numeric code, converted to a string, go to
                // handleResultError.
                LoginHandlerSteps.handleResultOk(handler, request, viewData)
            } catch (error: FacebookServiceException) {
                val requestError = error.requestError
                LoginHandlerSteps.handleResultError(
                    handler,
                    request,
                    requestError.errorType,
                    requestError.errorMessage,
                    requestError.errorCode.toString()
                )
            } catch (error: FacebookException) {
                // For other Facebook errors only the message is known, so error type and code are
                // passed as null.
                LoginHandlerSteps.handleResultError(handler, request, null, error.message, null)
            }
            Unit
        }

        // Opcodes 8 to 10 pass their three values, nulls included, unchanged to a static method of
        // the type of first, with that instance as the first argument.
        8 -> {
            val gcmTaskKey = first as IntentTaskService?
            val taskResult = second as Intent?
            val tcs = third as TaskCompletionSource<*>?
            IntentTaskService.handleIntent(gcmTaskKey, taskResult, tcs)
            Unit
        }

        9 -> {
            val sessionManager = first as SessionManager?
            val context = second as Context?
            val preferences = third as PerfSession?
            SessionManager.b(sessionManager, context, preferences)
            Unit
        }

        10 -> {
            val gaugeManager = first as GaugeManager?
            val sessionId = second as String?
            val applicationProcessState = third as ApplicationProcessState?
            GaugeManager.c(gaugeManager, sessionId, applicationProcessState)
            Unit
        }

        11 -> {
            val transport = first as MetricTransport
            val gaugeMetric = second as com.google.firebase.perf.v1.f_2?
            val applicationProcessState = third as ApplicationProcessState?
            val builder: com.google.firebase.perf.v1.g_2.b_2 = com.google.firebase.perf.v1.g_2.D()
            builder.o()
            com.google.firebase.perf.v1.g_2.y(builder.b, gaugeMetric)
            transport.log(builder, applicationProcessState)
            Unit
        }

        12 -> {
            val biConsumer = first as BiConsumer<String?, ConfigSnapshot?>
            val separator = second as String
            val context = third as ConfigSnapshot
            biConsumer.accept(
                separator,
                context
            )
            Unit
        }

        // Opcodes 13 to 15 likewise forward their three values, nulls included, unchanged to
        // static methods.
        13 -> {
            val instance = first as com.netease.nimlib.push.a_2?
            val loginInfo = second as LoginInfo?
            val remoteCall = third as com.netease.nimlib.push.a.c.b_2?
            com.netease.nimlib.push.a_2.a(instance, loginInfo, remoteCall)
            Unit
        }

        14 -> {
            val serverV1 = first as String?
            val serverV2 = second as Array<Boolean>?
            val mCallback = third as com.netease.nimlib.push.net.lbs.a_2.a_3?
            com.netease.nimlib.push.net.lbs.a_2.d(serverV1, serverV2, mCallback)
            Unit
        }

        15 -> {
            val byteBuffer = first as ByteBuffer?
            val byteBuffer2 = second as ByteBuffer?
            val byteBuffer3 = third as ByteBuffer?
            VideoFrameRender.b(byteBuffer, byteBuffer2, byteBuffer3)
            Unit
        }

        16 -> {
            val index = first as Ref.IntRef
            val messageTypes = second as List<*>
            val fragment = third as ChatViewController
            // Scrolls only when the index lies from 1 up to one below the list size; 0, negatives
            // and positions past the end are ignored. Example: with 5 message types, element 3
            // scrolls to position 3 and element 5 does nothing. The list is used only for this
            // bound.
            if (index.element > 0 && index.element < messageTypes.size) {
                fragment.binding.messageRecyclerView.scrollToPosition(index.element)
            }
            Unit
        }

        17 -> {
            val fragment = first as AmoConversationMessageFragment
            val view = second as View
            val chatType = third as String
            val activity = fragment.activity
            // The event is posted only while the fragment is attached and guideEnabled is set. It
            // holds the fragment and decor view through WeakReference, so a pending event does not
            // keep them alive.
            if (activity != null && fragment.guideEnabled) {
                val event = OnboardingFirstChatInConversionEvent(GuideRect(view), chatType)
                event.fragmentRef = WeakReference(fragment)
                val decorView = activity.window.decorView
                event.decorViewRef = WeakReference(decorView)
                event.post()
            }
            Unit
        }

        18 -> {
            val giftLists = first as List<*>
            val chatGiftDialog = second as ChatGiftDialog
            val skuDetailsList = third as List<SkuDetails>?
            try {
                // Every element must be a NormalGift and the SKU list must be non-null. Either
                // failure, or any other exception, ends the loop early: gifts already priced keep
                // their new text and the rest stay unchanged.
                for ((_, gift) in giftLists.withIndex()) {
                    val normalGift = gift as NormalGift
                    skuDetailsList!!.forEachIndexed { i, skuDetails ->
                        if (normalGift.productInfo.productCode == skuDetails.sku) {
                            // Micros divided by a million give the price, e.g. 4990000 in USD
                            // becomes 4.99 with symbol $ under Locale.US, so the text reads $4.99.
                            // Gifts whose discountType is depreciate keep their existing
                            // description.
                            val productPrice = skuDetailsList[i].priceAmountMicros / 1000000.0f
                            val currency = Currency.getInstance(skuDetailsList[i].priceCurrencyCode)
                            val symbol = currency.getSymbol(Locale.US)
                            if (normalGift.discountType != "depreciate") {
                                normalGift.setProductDesc(symbol + productPrice)
                            }
                        }
                    }
                }
            } catch (_: Exception) {

            } finally {
                // The finally block hands the list to the adapter and refreshes it whether pricing
                // succeeded or not.
                chatGiftDialog.giftAdapter().setData(giftLists)
                chatGiftDialog.giftAdapter().notifyDataSetChanged()
            }
            Unit
        }

        19 -> {
            val ids = (first as List<*>)
            val it = second as UserExtendEvent
            val fragment = third as MainActivityViewController
            // ids must be non-empty, and when showLockFull is true the cached user for the first
            // id must exist, or the !! throws.
            val user = UserInfoDataProvider.instance.getCachedUser(ids[0].toString())
            if (it.userExtendEntity.showLockFull()) {
                Router.getInstance().openUserLockPay(
                    fragment.activity,
                    user!!,
                    it.userExtendEntity.forbidUrl
                )
            }
            Unit
        }

        20 -> {
            val callParams = first as CallParams
            val callLifecycleListener = second as CallLifecycleListener
            val eventCallback = third as EventCallback<Any?>?
            if (callParams.type == "voiceCall") {
                if (AppFeature.rtc.isVoiceCallEnabled()) {
                    val powerManager = AppContext.getContext()
                        .getSystemService(Context.POWER_SERVICE) as PowerManager
                    // A voice call opens directly only when the screen is interactive and the app
                    // is in the foreground. Otherwise the params are kept on the lifecycle
                    // listener and an incoming-call notification is shown.
                    if (powerManager.isInteractive && AppForegroundState.isForeground()) {
                        val router = Router.getInstance()
                        router.startCall(
                            AppContext.getContext(),
                            callParams,
                            callParams.getPayloadStringParams("scenario"),
                            false
                        )
                    } else {
                        callLifecycleListener.callParams = callParams
                        // Removing before adding keeps an already registered listener from being
                        // added a second time.
                        AppForegroundState.removeLifecycleListener(callLifecycleListener)
                        AppForegroundState.addLifecycleListener(callLifecycleListener)
                        VoiceCallNotificationUtils.getInstance().showIncomingCall(callParams, false, true)
                    }
                }
            } else if (callParams.type == "videoCall") {
                val powerManager = AppContext.getContext()
                    .getSystemService(Context.POWER_SERVICE) as PowerManager
                val isInteractive = powerManager.isInteractive
                // With the screen off the call counts as background, without asking
                // AppForegroundState.
                val isForeground = if (isInteractive) {
                    AppForegroundState.isForeground()
                } else {
                    false
                }
                // The pending channel id is compared, then cleared to empty before the feature
                // check, so it is reset even when video calls are disabled. The callback receives
                // the pair (isForeground, isSameChannel).
                val isSameChannel = CallChannelState.getInstance().pendingChannelId == callParams.channelId
                eventCallback?.onEvent(kotlin.Pair(isForeground, isSameChannel))
                CallChannelState.getInstance().pendingChannelId = ""
                if (AppFeature.rtc.u("feature_voice_video_call")) {
                    if (isForeground) {
                        callLifecycleListener.callParams = null
                        Router.getInstance()
                            .startCallWithFlags(
                                AppContext.getContext(),
                                callParams,
                                callParams.getPayloadStringParams("scenario"),
                                false,
                                true
                            )
                    } else {
                        callLifecycleListener.callParams = callParams
                        AppForegroundState.removeLifecycleListener(callLifecycleListener)
                        AppForegroundState.addLifecycleListener(callLifecycleListener)
                        // An SDK_INT above 28 means API 29 or later, which shows a notification;
                        // on API 28 and lower the call screen is started directly even in the
                        // background.
                        if (Build.VERSION.SDK_INT > 28) {
                            VideoCallNotificationUtils.getInstance().showIncomingCall(callParams, false, true)
                        } else {
                            Router.getInstance()
                                .startCallWithFlags(
                                    AppContext.getContext(),
                                    callParams,
                                    callParams.getPayloadStringParams("scenario"),
                                    false,
                                    true
                                )
                        }
                    }
                }
            }
            Unit
        }

        21 -> {
            val fragment = first as AbstractOnboardingFragment?
            val binding = second as ViewAlvoRixGuideBinding?
            val guideRect = third as GuideRect?
            AbstractOnboardingFragment.showGuideMask(fragment, binding, guideRect)
            Unit
        }

        22 -> {
            val callback = first as GiftCallback
            val giftLists = second as List<*>?
            val eventCallback = third as EventCallback<Any?>
            // The gift list is transformed through CollectionUtils with a RoomEventAdapter built
            // from callback and 8, and the result is delivered to eventCallback.
            eventCallback.onEvent(CollectionUtils.transform(giftLists, RoomEventAdapter(callback, 8)))
            Unit
        }

        else -> {
            // Catches every opcode not listed above, including negatives and values over 22. It
            // runs the task, removes its pending entry, clears cache links to the conversation,
            // and only then calls processQueue.
            val manager = first as ConversationManager
            val taskId = second as Runnable
            val conversationId = third as String?
            taskId.run()
            manager.pendingTasks.remove(conversationId)
            val cache = ConversationCache.INSTANCE
            // Drop the cached entries that point at this conversation.
            if (!TextUtils.isEmpty(conversationId)) {
                // At most one alias mapping is removed: the loop breaks right after removing,
                // which also stops iteration over a map that was just changed.
                for (entry in cache.idByAlias.entries) {
                    if (TextUtils.equals(entry.value as CharSequence?, conversationId)) {
                        cache.idByAlias.remove(entry.key)
                        break
                    }
                }
                // Likewise only the first matching key is removed, together with the reverse entry
                // keyed by conversationId in keyById.
                val iterator = cache.idByKey.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (TextUtils.equals(entry.value as CharSequence?, conversationId)) {
                        cache.idByKey.remove(entry.key)
                        cache.keyById.remove(conversationId)
                        break
                    }
                }
            }
            manager.processQueue()
            Unit
        }
    }
}
