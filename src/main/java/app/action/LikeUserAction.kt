/*
 * Shows the dialog for who liked you, built from the push JSON tagged "like", then completes the
 * push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.moment.fragment.WhoLikeOrReplyYouDialog
import com.obvovik.app.feature.moment.model.LikeOrReplyUserEntity

class LikeUserAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        WhoLikeOrReplyYouDialog.show(LikeOrReplyUserEntity(jsonData, "like"))
        setComplete()
    }
}
