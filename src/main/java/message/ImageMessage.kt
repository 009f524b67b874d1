/*
 * Image chat item that sizes a rounded bubble from the payload and reports view type 1003.
 */
package message

import app.message.AppMessage
import image.BubbleLayout
import chatrow.MediaUtil
import media.MediaSize

class ImageMessage(message: AppMessage) : BaseMessage(message) {

    val width: Int
    val height: Int

    val bitmap: BubbleLayout

    val localPath: String

    init {
        // Dimensions come from payload.url, while the image itself loads from payload.mediaUrl.
        val mediaSize = MediaSize(message.payload.url)
        localPath = message.payload.mediaUrl
        width = MediaUtil.getWidth(mediaSize)
        height = MediaUtil.getHeight(mediaSize)
        // The bubble uses the computed width and height with a corner radius of 8.0.
        bitmap = BubbleLayout.Builder()
                .width(width)
                .height(height)
                .url(localPath)
                .setRadius(8.0f)
                .build()

    }

    override val itemType: Int
        get() = 1003


}
