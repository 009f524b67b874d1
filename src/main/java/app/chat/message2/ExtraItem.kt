/*
 * Chat item built on the share-data base, with view type 1041.
 */
package app.chat.message2

import app.message.AppMessage
import chatmessage.ChatMessageShareData

class ExtraItem(message: AppMessage) : ChatMessageShareData(message) {

    override val itemType: Int
        get() = 1041
}
