/*
 * Handles the result of an invite-binding request for the invite code edit screen. A success
 * finishes the screen, and any other result shows its message as a toast.
 */
package app.handler

import com.obvovik.app.event.main.BindInviteJsonEvent
import com.obvovik.app.feature.setting.activity.InviteCodeEditActivity
import com.obvovik.base.event.SimpleEventHandler
import appengine.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class BindInviteEventHandler(val activity: InviteCodeEditActivity) :
    SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BindInviteJsonEvent) {
        // Success needs both a matching request tag and a non-failed result. An event carrying
        // another tag falls through and still toasts its message if that message is non-empty.
        if (!event.isNotFromThisRequestTag(activity.requestTag) && !event.isFailed()) {
            activity.finish()
            return
        }
        val text = event.resultLogicMessage()
        if (text.isNotEmpty()) ToastUtil.getInstance().postToast(text, true)
    }
}
