package message

import app.message.AppMessage
import app.chat.message2.ChatMessageItem

/**
 * 基本信息
 */
abstract class BaseMessage(message: AppMessage) : ChatMessageItem(message)
