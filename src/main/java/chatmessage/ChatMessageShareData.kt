package chatmessage

import app.chat.message2.ChatMessageItem
import app.message.AppMessage

/**
 * A chat row that shares something into the chat (a sticker, sent 1040 or received 1041; a party
 * room, LantaRenShareMessage); the rows show the message's media. Each kind gives its view type.
 * A share card shows the message's text (content), its picture (coverUrl) and the attributes'
 * "clickText"; a tap opens the attributes' "roomId".
 */
abstract class ChatMessageShareData(message: AppMessage) : ChatMessageItem(message) {
    val content: String = message.payload.text.orEmpty()
    val coverUrl: String = message.payload.url.orEmpty()
    val clickText: String = json.optString("clickText")
    val roomId: String = json.optString("roomId")
}
