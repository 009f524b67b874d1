/*
 * Builds ChatUserInfo from a tagged JSON response and, as a side effect of construction, queues a
 * chat task keyed by the user's id.
 */
package com.obvovik.app.event.chat.relationship

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.chat.model.relationship.ChatUserInfo
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.cachewebviewlib.jsbridge.CallbackRunnable
import app.im.message.ConversationManager

class ChatUserInfoEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {

    val chatUserInfo: ChatUserInfo


    init {

        val userId: String = jsonData.optJson("user").optString("id")
        val newLabel = jsonData.optJson("user").optBoolean("newLabel")
        // Runs before chatUserInfo is assigned, so the task is already queued even if
        // ChatUserInfo's constructor then throws.
        ConversationManager.postChatTask(userId, CallbackRunnable(userId, newLabel))
        chatUserInfo = ChatUserInfo(jsonData)
    }
}
