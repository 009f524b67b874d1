package chatmessage

import app.chat.message2.ChatMessageItem
import app.message.AppMessage

/**
 * A chat row that shares a picture into the chat (a sticker, sent 1040 or received 1041); the rows
 * show the message's media. Each kind gives its view type.
 */
abstract class ChatMessageShareData(message: AppMessage) : ChatMessageItem(message)
