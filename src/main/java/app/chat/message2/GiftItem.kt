/*
 * Gift item that reads the gift name, the response flag and the level from the message JSON; a
 * missing level defaults to 1.
 */
package app.chat.message2

import app.message.AppMessage

class GiftItem(message: AppMessage)  : BaseMessageItem(message) {

    val giftName: String
    val isResponse: Boolean
    val level: Int

    init {
        giftName = json.optString("gift")
        isResponse = json.optBoolean("isResponse")
        level = json.optInt("level", 1)
    }

    override val itemType: Int
        get() = 1034
}
