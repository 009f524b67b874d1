package message

import app.message.AppMessage

/**
 * A gift that the user sent (payload type 1003): the row (SendGiftViewHolder) reads nothing of its
 * own from it, only the message and its send state.
 */
class EmptyMessageB(message: AppMessage) : BaseMessage(message) {
    override val itemType: Int
        get() = 1007
}
