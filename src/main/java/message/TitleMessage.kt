package message

import app.message.AppMessage

class TitleMessage(message: AppMessage) : BaseMessage(message) {
    /**
     * Read once from data at construction; later data changes are not reflected.
     */
    val title: String = data.optString("title")


    override fun getItemType(): Int {
        return 1019
    }

}
