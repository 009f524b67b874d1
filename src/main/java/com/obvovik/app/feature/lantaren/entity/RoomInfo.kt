/*
 * Wraps one room's JSON and keeps that JsonData as a property, reading each field into a read-only
 * property once at construction. Nested sub-objects are handed to their own types for cycle
 * settings and the notice. The companion constants give the string values that the code compares
 * against, as isMicModeQueue does with micMode.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.lantaren.entity.notice.LantaRenNoticeInfo
import java.io.Serializable

class RoomInfo(val jsonData: JsonData) : Serializable {
    val roomId = jsonData.optString("roomId")
    val roomOwnerId = jsonData.optString("roomOwnerId")
    val number = jsonData.optLong("roomNumber")
    val name = jsonData.optString("roomName")
    val icon = jsonData.optString("roomIcon")
    val announcement = jsonData.optString("roomAnnouncement")
    val tag = jsonData.optString("roomTag")

    val type = jsonData.optString("roomType")

    /**
     * 固定排麦 MIC_MODE_QUEUE
     * 自由排麦 MIC_MODE_FREEDOM
     */
    val micMode = jsonData.optString("micMode")

    val channelId = jsonData.optString("channelId")
    val waitNumber = jsonData.optInt("waitNumber")
    val showStatus = jsonData.optString("showStatus")
    val roomGame = jsonData.optString("roomGame")
    val currentActualNumber = jsonData.optString("currentActualNumber")

    /**
     * administrators arrives as a string holding JSON, so it is parsed again with JsonData.create
     * before the administrator array inside it is read as a list of Int.
     */
    val administrators = JsonData.create(jsonData.optString("administrators"))
        .optJson("administrator").asList<Int>()

    val token = jsonData.optString("agoraToken")

    val redPacketSwitch = jsonData.optBoolean("redPacketSwitch")
    /**
     * Recomputed on each access; true only when micMode equals MIC_MODE_QUEUE exactly.
     */
    val isMicModeQueue:Boolean
        get() { return micMode == MIC_MODE_QUEUE }
    val cycleIntervalSetting = CycleIntervalSetting(jsonData.optJson("cycleIntervalSetting"))

    /**
     * The notice sits two levels down, under extendMap and then roomNotice.
     */
    val roomNotice = LantaRenNoticeInfo(jsonData.optJson("extendMap").optJson("roomNotice"))

    companion object {
        const val STATUS_SECRET = "SECRET_ROOM"
        const val STATUS_GENERAL = "GENERAL_ROOM"

        const val MIC_MODE_QUEUE = "MIC_MODE_QUEUE"
        const val MIC_MODE_FREE = "MIC_MODE_FREEDOM"

        const val ROOM_TYPE_VOICE = "ROOM_TYPE_VOICE"
        const val ROOM_TYPE_TEXT = "ROOM_TYPE_TEXT"

        const val ROOM_STATUS_OPEN = "ROOM_STATUS_OPEN"
        const val ROOM_STATUS_CLOSE = "ROOM_STATUS_CLOSE"
        const val ROOM_STATUS_BANNED = "ROOM_STATUS_BANNED"

        const val ROLE_HOST = "host"
        const val ROLE_NORMAL = "normal"
        const val MODEL_COMMON_GAME = "COMMON_GAME"
        const val MODEL_WEDDING_GAME = "WEDDING_GAME"
        const val MODEL_AUCTION_GAME = "AUCTION_GAME"
        const val MODEL_SPEED_MATCH_GAME = "SPEED_MATCH"

    }
}
