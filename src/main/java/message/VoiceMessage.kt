/*
 * Voice chat item built on ChatMessageShareData; view type 1040.
 */
package message

import app.message.AppMessage
import chatmessage.ChatMessageShareData

class VoiceMessage(message: AppMessage) : ChatMessageShareData(message) {

    override val itemType: Int get() {
        return 1040
    }

}
