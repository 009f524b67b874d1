/*
 * Link chat item built on LinkBase, reporting view type 1050.
 */
package message

import app.message.AppMessage
import chatmessage.LinkBase

class LinkMessage(message: AppMessage) : LinkBase(message) {

    override val itemType: Int get() {
        return 1050
    }

}
