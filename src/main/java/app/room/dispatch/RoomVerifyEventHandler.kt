/*
 * Applies verification results to the room-creation activity on the main thread. Success disables
 * the verify button, enables the create button and swaps the tip image. Failure toasts the event's
 * message.
 */
package app.room.dispatch

import appengine.ToastUtil
import com.obvovik.amo.R
import com.obvovik.app.event.verify.UserVerifyDataResultEvent
import com.obvovik.app.feature.lantaren.activity.RoomCrateNoVerifyActivity
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomVerifyEventHandler(private val activity: RoomCrateNoVerifyActivity) :
    SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserVerifyDataResultEvent) {
        // Events tagged for another request are ignored, so other screens' verification results
        // leave this screen unchanged.
        if (event.isNotFromThisRequestTag(activity.requestTag)) return
        if ("success" == event.result) {
            // A null binding skips these updates. A result other than "success" or "failed"
            // changes nothing.
            activity.binding?.verifyButton?.isEnabled = false
            activity.binding?.createButton?.isEnabled = true
            activity.binding?.verifyTipImage?.setImageResource(R.drawable.icon_party_verify_sure_tip)
        } else if ("failed" == event.result) {
            ToastUtil.getInstance().postToast(event.msg, true)
        }
    }
}
