/*
 * Plain text message item holding the payload text, with view type 1036.
 */
package app.chat.message2

import app.message.AppMessage

class TextItem(message: AppMessage) : BaseMessageItem(message) {

    val text: String

    init {
        text = message.payload.text
    }

    override val itemType: Int
        get() = 1036
}
