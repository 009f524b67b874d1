package com.obvovik.app.feature.chat.data

import app.message.AppMessage

/**
 * Keeps messages whose payload status is not 2, the rule used for loaded lists.
 */
internal class MessageListDataLoadMessageList1(private val data: MessageListData) : (AppMessage) -> Boolean {
    override fun invoke(message: AppMessage): Boolean {
        return message.status != 2
    }
}
