/*
 * Thumbnail chat item: builds a BubbleLayout exactly as ImageMessage does, from content sized by
 * MessageSizes with an 8f corner radius.
 */
package app.chat.message3

import com.srain.cube.request.JsonData
import media.MediaSize
import image.BubbleLayout

class ThumbnailMessage(json: JsonData):BaseMessage(json) {

    init {
        val mediaSize = MediaSize(content)
        BubbleLayout.Builder().apply {
            width = MessageSizes.computeWidth(mediaSize)
            height = MessageSizes.computeHeight(mediaSize)
            setCornerRadius(8.0f)
        }.url(content).build()
    }

    /**
     * View type 4 keeps thumbnails apart from image rows, which use 3.
     */
    override fun getViewType(): Int {
        return 4
    }
}
