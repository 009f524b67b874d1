/*
 * Parses a room's seat payload: downSeatMemberCount and the "user" array, turned into a list
 * through AppUtils.transformJsonList with SwitchCallback.VARIANT_20 and cast to RoomUserItem.
 */
package app.lantaren

import app.event.dispatch.SwitchCallback
import app.util3.AppUtils
import com.srain.cube.request.JsonData

class RoomSeatsData(data: JsonData) {
    val downSeatMemberCount: Int
    val users: List<RoomUserItem>

    init {
        downSeatMemberCount = data.optInt("downSeatMemberCount")
        users = AppUtils.transformJsonList(data.optJson("user"), SwitchCallback.VARIANT_20) as List<RoomUserItem>
    }
}
