package message

import app.message.AppMessage

class MediaMessage(message: AppMessage) : BaseMessage(message) {
    val fileSize: Int
    val localPath: String

    /**
     * Both fields are read once from the payload at construction.
     */
    init {
        fileSize = message.payload.duration
        localPath = message.payload.localPathOrUrlForMedia
    }

    override fun getItemType(): Int {
        return 1005
    }

}
