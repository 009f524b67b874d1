package km

import app.message.AppMessage
import message.BaseMessage
import userdata.UserData

/**
 * A voice call's record in the chat (IM type 10015): its title (HTML) is the message's text. The
 * user's own record is drawn by SendCallHolder (1011), the other side's by
 * ChatMessageReceiveCallViewHolder (1012).
 */
class VoiceChatData(message: AppMessage) : BaseMessage(message) {
    val title: String = message.payload.text.orEmpty()

    override val itemType: Int =
        if (UserData.instance.isCurrentUser(message.senderUid)) 1011 else 1012
}
