package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

import app.im.MessageRequest

/**
 * 消息发送成功
 */
data class MessageSendSuccess(
    val request: MessageRequest,
): BaseEvent()
