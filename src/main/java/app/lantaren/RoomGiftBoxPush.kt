/*
 * Reads a gift-box push from JSON and turns it into bay-window push data. The parsed fields fill a
 * RoomCommonBayWindowPushData, which Gson serializes back into JsonData. The sender is kept for
 * getSender; the receiver is parsed at construction but not stored.
 */
package app.lantaren

import app.pushes.GiftPushable
import com.blankj.utilcode.util.GsonUtils
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.lantaren.entity.RoomCommonBayWindowPushData
import com.obvovik.base.model.User

class RoomGiftBoxPush(data: JsonData) : GiftPushable {
    private val sender = User.fromJson(data.optJson("sender"))
    val giftName = data.optString("giftName")
    val prizeCoin = data.optInt("prizeCoin")
    val multiple = data.optInt("multiple")
    val diamonds = data.optInt("diamonds")
    val onlyShowUid = data.optString("onlyShowUid")
    val boxIcon = data.optString("boxIcon")
    val showPermission = data.optString("showPermission")

    init {
        User.fromJson(data.optJson("receiver"))
    }

    override fun toPushData(): JsonData {
        // The last argument is true only when diamonds is positive, so 0 diamonds gives false and
        // 5 gives true.
        val roomCommonBayWindowPushData = RoomCommonBayWindowPushData(
            giftName, prizeCoin, multiple,
            diamonds, boxIcon, showPermission, diamonds > 0
        )
        return JsonData.create(GsonUtils.getGson().toJson(roomCommonBayWindowPushData))
    }

    override fun reset() {
    }

    override fun getSender(): User {
        return sender
    }
}
