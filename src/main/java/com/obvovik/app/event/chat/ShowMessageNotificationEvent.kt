/*
 * An immutable carrier of one message's display data; only messageId may be null, and every other
 * field is required.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class ShowMessageNotificationEvent(
    val chatId: String,
    val name: String,
    val avatar: String,
    val messageType: Int,
    val content: String,
    val intimacy: Double,
    val messageId: String?,
    val isDepthRelation: Boolean
): BaseEvent() {
}
