/*
 * Event with a required chatId and an optional User that defaults to null.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent
import com.obvovik.base.model.User

class ChatGiftRefundClickEvent(
    val user: User? = null,
    val chatId: String
) : BaseEvent()
