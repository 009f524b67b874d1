/*
 * Carries chatroom settings parsed at construction from the payload, or from an empty map when the
 * payload is null.
 */
package com.obvovik.app.feature.lantaren.entity.chatroom

import chatroom.data.ChatroomSettings
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class ChatRoomExitDialogEvent(tag: Any?, data: JsonData?) : BaseJsonEvent(tag, data) {
    val exitDialogData = ChatroomSettings(data ?: JsonData.newMap())
}
