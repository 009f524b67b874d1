/*
 * Prompt message item with view type 1008 and no fields of its own.
 */
package app.chat.message2

import app.message.AppMessage

class PromptItem(message: AppMessage) : BaseMessageItem(message) {

    override val itemType: Int
        get() = 1008
}
