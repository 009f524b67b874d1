/*
 * Media chat item holding a size and a local path; view type 1005.
 */
package message

import app.message.AppMessage

class MediaMessage(message: AppMessage) : BaseMessage(message) {
    val fileSize: Int
    val localPath: String

    init {
        // fileSize is taken from the payload's duration field.
        fileSize = message.payload.duration
        localPath = message.payload.mediaUrl
    }

    override val itemType: Int
        get() = 1005

}
