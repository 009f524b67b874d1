/*
 * Notice message item with view type 1018 and no fields of its own.
 */
package app.chat.message2

import app.message.AppMessage

class NoticeItem(message: AppMessage) : BaseMessageItem(message) {

    override val itemType: Int
        get() = 1018
}
