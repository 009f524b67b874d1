/*
 * Wraps one chatroom response JSON and reads each field from its own key when constructed: nested
 * objects for the room, user, VIP info and countdown timer, plus flags and a raw payload kept as
 * JSON.
 */
package chatroom.data

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.vip.model.VipInfo
import com.obvovik.base.model.User
import com.obvovik.base.utils.time.CountDown
import com.obvovik.app.feature.lantaren.entity.RoomInfo as ChatroomInfo

class ChatroomData(json: JsonData) {

    val data: JsonData = json

    val chatroom: ChatroomInfo = ChatroomInfo(data.optJson("chatroom"))

    val u = User.fromJson(data.optJson("user"))

    val vipInfo: VipInfo = VipInfo(data.optJson("vipInfo"))

    val payload = data.optJson("payload")

    /**
     * This flag is read from the nested activity object, not from the top level like adminStatus.
     */
    val showOpenLuckBanner: Boolean = data.optJson("activity").optBoolean("showOpenLuckBanner")

    val adminStatus: Boolean = data.optBoolean("adminStatus")

    val timer = CountDown.createFromJson(data.optJson("countDown"))
}
