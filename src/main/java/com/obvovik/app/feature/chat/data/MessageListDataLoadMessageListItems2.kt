package com.obvovik.app.feature.chat.data

import chatitem.ChatMessageBaseItem

/**
 * Keeps items not yet in their chat's list. The check takes the read lock.
 */
internal class MessageListDataLoadMessageListItems2(private val data: MessageListData) :
    (ChatMessageBaseItem) -> Boolean {
    override fun invoke(item: ChatMessageBaseItem): Boolean {
        return data.isMissingMessage(item)
    }
}
