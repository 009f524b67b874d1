package pending

import app.chat.message2.BaseMessageItem
import app.message.AppMessage

/**
 * A message of the current user that is still being sent, shown as a sent text bubble until the
 * sent message replaces it.
 */
open class PendingMessageItem(message: AppMessage) : BaseMessageItem(message) {
    override val itemType: Int
        get() = 1001
}
