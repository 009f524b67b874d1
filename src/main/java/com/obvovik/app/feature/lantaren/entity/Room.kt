/*
 * Models a room snapshot parsed from JSON: room info, seat list, owner, down-seat data and the
 * current user's own info. Kotlin runs property initializers in declaration order, so roomInfo is
 * already set when the seat and owner entries are built with its roomId. update copies the
 * changeable parts of a newer snapshot into this existing instance.
 */
package com.obvovik.app.feature.lantaren.entity

import jsonutil.transformJsonList
import app.lantaren.RoomSeatsData
import com.srain.cube.request.JsonData
import java.io.Serializable

class Room(val jsonData: JsonData) : Serializable {

    var roomInfo: RoomInfo = RoomInfo(jsonData.optJson("roomInfo"))

    var seatList: List<SeatInfo>? = transformJsonList(jsonData.optJson("seatList")) {
         itemData -> SeatInfo(itemData, roomInfo.roomId)
    }

    var ownerInfo: SeatInfo = SeatInfo(jsonData.optJson("ownerInfo"), roomInfo.roomId)

    var downSeatInfo: RoomSeatsData = RoomSeatsData(jsonData.optJson("downSeatInfo"))

    var selfInfo: SelfInfo = SelfInfo(jsonData.optJson("selfInfo"))

    var hasOwnerInfo: Boolean = jsonData.has("ownerInfo")

    val roomOwnerId: String = jsonData.optString("roomOwnerId")

    var hasDownSeatInfo: Boolean = jsonData.has("downSeatInfo")

    /**
     * Only the var properties are replaced; jsonData, roomOwnerId and officialRoom keep the values
     * parsed when this instance was built.
     */
    fun update(room: Room) {
        roomInfo = room.roomInfo
        seatList = room.seatList
        ownerInfo = room.ownerInfo
        // only take over the incoming self info when it belongs to the current user
        selfInfo = room.selfInfo.takeIf { it.user?.isSelf() == true } ?: selfInfo
        downSeatInfo = room.downSeatInfo
        hasOwnerInfo = room.hasOwnerInfo
        hasDownSeatInfo = room.hasDownSeatInfo
    }

    val officialRoom: Boolean = jsonData.optBoolean("officialRoom")

}
