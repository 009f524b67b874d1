/*
 * Event carrying a batch of chat items for an optional session tag, which also serves as the event
 * tag.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEventWithTag

import session.NimSessionTag

import chatitem.ChatMessageBaseItem as AppUserUpdatePush

class MessageListUpdateEvent(
    val chatToken: NimSessionTag?,
    val list: List<AppUserUpdatePush>,
    val newLoad: Boolean,
    val isFromSearch: Boolean,
    val messageIndex: Int,
    val messageId: String,
): BaseEventWithTag(chatToken) {

    /**
     * Secondary constructor for callers that have no message id; it passes an empty messageId.
     */
    constructor(
        chatToken: NimSessionTag?,
        list: List<AppUserUpdatePush>,
        newLoad: Boolean,
        isFromSearch: Boolean,
        messageIndex: Int
    ) : this(chatToken, list, newLoad, isFromSearch, messageIndex, "")

}
