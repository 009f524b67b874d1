package chatmessage

import app.chat.message2.ChatMessageItem
import app.message.AppMessage

/**
 * A chat row of an invitation (sent 1050 or received 1051); the rows show the message's text. Each
 * kind gives its view type.
 */
abstract class LinkBase(message: AppMessage) : ChatMessageItem(message)
