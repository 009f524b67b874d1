/*
 * Reads the room from roomInfo, plus a result code and a message; resultCode falls back to
 * "000000" when it is absent.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class RoomSetSeatEvent(tag: Any?, data: JsonData) : BaseJsonEvent(tag, data) {
    val room: Room = Room(data.optJson("roomInfo"))
    val resultCode: String = data.optString("resultCode", "000000")
    val message: String = data.optString("message")
}
