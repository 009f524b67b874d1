/*
 * Reads a room event payload once, at construction, into fields: the room, rule text, rank and
 * data links and current user come from the top level, and the status comes from nested mission
 * data.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.model.User

class RoomEvent(tag: Any?, data: JsonData) : BaseJsonEvent(tag, data) {
    val room = Room(data.optJson("room"))
    var ruleText = data.optString("ruleText")
    private val roomMissionInfo = data.optJson("roomMissionInfo")
    /**
     * entryRoom is read from inside roomMissionInfo, so status depends on both nested objects.
     */
    private val entryRoom = roomMissionInfo.optJson("entryRoom")
    val status = entryRoom.optString("status")
    private val second = entryRoom.optInt("tearDownSecond")
    private val rewardDesc = entryRoom.optString("rewardDesc")
    val rankIcon = data.optString("rankIcon")
    val rankUrl = data.optString("rankUrl")
    val roomDataUrl = data.optString("roomDataUrl")
    val user = User.fromJson(data.optJson("curUser"))
}
