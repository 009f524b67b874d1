package message

import app.message.AppMessage
import chatrow.LinkBase

class LinkMessage(message: AppMessage) : LinkBase(message) {

    /**
     * Overrides getType, not getItemType, because it extends LinkBase; returns 1050.
     */
    override fun getType(): Int {
        return 1050
    }

}
