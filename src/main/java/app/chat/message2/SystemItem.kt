/*
 * System message item with view type 1016 and no fields of its own.
 */
package app.chat.message2

import app.message.AppMessage

class SystemItem(message: AppMessage) : BaseMessageItem(message) {

    override val itemType: Int
        get() = 1016
}
