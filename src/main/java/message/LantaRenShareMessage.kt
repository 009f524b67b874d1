package message

import app.message.AppMessage
import chatmessage.ChatMessageShareData
import userdata.UserData

/**
 * A party room shared into the chat (IM type 10128): the user's own share is drawn by
 * SendLantaRenShareHolder (1042), a received one by ReceiveLantaRenShareHolder (1043).
 */
class LantaRenShareMessage(message: AppMessage) : ChatMessageShareData(message) {

    override val itemType: Int =
        if (UserData.instance.isCurrentUser(message.senderUid)) 1042 else 1043
}
