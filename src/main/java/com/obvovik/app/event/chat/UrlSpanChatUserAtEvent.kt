/*
 * Carries a chat id, the text, and an optional list of mentioned ids.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class UrlSpanChatUserAtEvent(
    val chatId: String,
    val mentionIds: List<String>?,
    val text: String
) : BaseEvent() {
}
