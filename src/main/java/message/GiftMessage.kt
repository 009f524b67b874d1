/*
 * Gift chat item reading gift, isResponse and level (default 1) from the inherited json; view type
 * 1033.
 */
package message

import app.message.AppMessage

class GiftMessage(message: AppMessage) : BaseMessage(message) {
    val text: String = message.payload.text
    val gift: String = json.optString("gift")
    val isResponse = json.optBoolean("isResponse")
    val level = json.optInt("level", 1)
    override val itemType: Int get() {
        return 1033
    }

}
