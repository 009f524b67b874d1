package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

import app.im.MessageRequest

/**
 * 消息发送失败
 */
data class MessageSendFailure(
    val request: MessageRequest,
): BaseEvent()
