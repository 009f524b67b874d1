/*
 * Plain text chat item copying the payload text; view type 1035.
 */
package message

import app.message.AppMessage

class TextMessage(message: AppMessage) : BaseMessage(message) {

    val text: String = message.payload.text

    override val itemType: Int get() {
        return 1035
    }


}
