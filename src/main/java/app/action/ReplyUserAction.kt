/*
 * Shows the same like/reply dialog as the like push, but builds the entity with the "reply" tag
 * before completing the push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.moment.fragment.WhoLikeOrReplyYouDialog
import com.obvovik.app.feature.moment.model.LikeOrReplyUserEntity

class ReplyUserAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        WhoLikeOrReplyYouDialog.show(LikeOrReplyUserEntity(jsonData, "reply"))
        setComplete()
    }
}
