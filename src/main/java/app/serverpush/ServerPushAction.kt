/*
 * Runs a server push payload chosen by an integer code. takeAction turns the JSON into a bus
 * event, a toast, a flag or a main-thread runnable, then marks the push complete with setComplete.
 * The factory in this package decides which code each push key gets.
 */
package app.serverpush

import android.os.Handler
import android.os.Looper
import app.chat.call.PayResultRunnable
import app.common.ErrorReporter
import app.dispatch2.DevModeChecker
import app.push2.ServerPushBaseEvent
import app.userprofile.VoiceVerifyData
import appengine.BackendFactory
import appengine.ToastUtil
import com.srain.cube.request.JsonData
import com.obvovik.app.event.ChatTimeChangeEvent
import com.obvovik.app.event.chat.relationship.RelationshipEvent
import com.obvovik.app.event.myprivilege.CloseDiscountProductPageEvent
import com.obvovik.app.event.myprivilege.RefreshDiscountProductConfigEvent
import com.obvovik.app.event.user.AppToastEvent
import com.obvovik.app.event.user.UserVoiceUpdateEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.events.user.onboarding.OnboardingPauseJsonEvent

/**
 * Type codes 0 to 7 have their own branches. Any other code, including the 8 sent for
 * alvoRixGuideStepUpdate, falls into the onboarding pause branch.
 */
class ServerPushAction : ServerPushBaseEvent {

    val type: Int
    val pushData: JsonData

    constructor(jsonData: JsonData, type: Int) : super(jsonData) {
        this.type = type
        this.pushData = jsonData
    }

    override fun takeAction() {
        when (type) {
            0 -> {
                AppToastEvent(pushData).post()
                setComplete()
            }
            1 -> {
                // This branch marks completion before it parses and posts, unlike the others,
                // which complete last.
                setComplete()
                val voice = pushData.optJson("voice")
                UserVoiceUpdateEvent(VoiceVerifyData(voice)).post()
            }
            2 -> {
                val messageData = pushData.optJson("messageData")
                // The chat count is read from the nested messageData object, not from the top
                // level.
                val time = messageData.optInt("chatTimes")
                ChatTimeChangeEvent(time).post()
                setComplete()
            }
            3 -> {
                CloseDiscountProductPageEvent().post()
                RefreshDiscountProductConfigEvent().post()
                setComplete()
            }
            4 -> {
                RelationshipEvent(Any(), pushData).post()
                setComplete()
            }
            5 -> {
                val payload = pushData.optJson("payload")
                // The payload is stamped with result "success" before the event is posted, so
                // listeners see that field.
                payload.put("result", "success")
                PayerMaxOrAirCompletedEvent(payload).post()
                val orderId = payload.optString("orderId")
                val uiHandler = Handler(Looper.getMainLooper())
                // The pay-result runnable gets the order id and the value 1, and it is queued on
                // the main looper rather than run inline.
                uiHandler.post(PayResultRunnable(orderId, 1))
                setComplete()
            }
            6 -> {
                val backend = BackendFactory.getInstance().fragment
                // The verify dialog flag is set only while BackendFactory holds a fragment; either
                // way the push completes.
                if (backend != null) {
                    ErrorReporter.pendingVerifyDialog = true
                }
                setComplete()
            }
            7 -> {
                var toast = pushData.optString("toast")
                // An empty toast is replaced by a fallback message only in dev mode; otherwise the
                // empty string is still posted.
                if (toast.isEmpty() && DevModeChecker.isDevMode()) {
                    toast = "收到显示 toast 的请求但内容为空"
                }
                ToastUtil.getInstance().postToast(toast, true)
                setComplete()
            }
            else -> {
                val payload = pushData.optJson("payload")
                OnboardingPauseJsonEvent("push", payload).post()
                setComplete()
            }
        }
    }
}
