package message

import app.message.AppMessage

class GiftMessage(message: AppMessage) : BaseMessage(message) {
    val text: String = message.payload.text
    val gift: String = data.optString("gift")
    val isResponse = data.optBoolean("isResponse")
    /**
     * level falls back to 1 when the data has no level value.
     */
    val level = data.optInt("level", 1)
    override fun getItemType(): Int {
        return 1033
    }

}
