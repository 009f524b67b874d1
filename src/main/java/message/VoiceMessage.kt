package message

import app.message.AppMessage
import chatrow.ChatMessageShareData

class VoiceMessage(message: AppMessage) : ChatMessageShareData(message) {

    /**
     * Returns 1040 through getType, because it extends ChatMessageShareData, not BaseMessage.
     */
    override fun getType(): Int {
        return 1040
    }

}
