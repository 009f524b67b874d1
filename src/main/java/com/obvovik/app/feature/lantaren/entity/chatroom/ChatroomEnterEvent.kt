/*
 * Carries chatroom data built at construction from the base event's jsonData, not from the data
 * parameter itself.
 */
package com.obvovik.app.feature.lantaren.entity.chatroom

import chatroom.data.ChatroomData
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class ChatroomEnterEvent(tag: Any?, data: JsonData?) : BaseJsonEvent(tag, data) {
    val enterData = ChatroomData(jsonData)
}
