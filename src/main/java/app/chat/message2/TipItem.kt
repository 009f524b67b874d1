/*
 * Tip item built on the link base, with view type 1051.
 */
package app.chat.message2

import app.message.AppMessage
import chatmessage.LinkBase

class TipItem(message: AppMessage) : LinkBase(message) {

    override val itemType: Int
        get() = 1051
}
