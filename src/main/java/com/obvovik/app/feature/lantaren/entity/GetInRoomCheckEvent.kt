/*
 * Parses a room-entry check response into flat read-only fields: whether entry is permitted, a
 * toast message, and the room, token, channel and chatroom identifiers. Every value is read once
 * at construction.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class GetInRoomCheckEvent(requestTag: Any?, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val permitted: Boolean = jsonData.optBoolean("permitted")
    val toast: String = jsonData.optString("toast")
    val roomId: String = jsonData.optString("roomId")
    val agoraToken: String = jsonData.optString("agoraToken")
    val channelId: String = jsonData.optString("channelId")
    val rtcChannel: Int = jsonData.optInt("rtcChannel")
    val chatroomId: String = jsonData.optString("chatroomId")
}
