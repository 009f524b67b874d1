/*
 * Image chat item: on construction it parses content into a MediaSize and builds a BubbleLayout
 * with MessageSizes width and height, an 8f corner radius and content as its URL.
 */
package app.chat.message3

import com.srain.cube.request.JsonData
import media.MediaSize
import image.BubbleLayout

class ImageMessage(json: JsonData) : BaseMessage(json) {

    init {
        val mediaSize = MediaSize(content)
        BubbleLayout.Builder().apply {
            width = MessageSizes.computeWidth(mediaSize)
            height = MessageSizes.computeHeight(mediaSize)
            setCornerRadius(8.0f)
        }.url(content).build()
    }

    /**
     * View type 3 selects the image row in the list adapter.
     */
    override fun getViewType(): Int {

        return 3
    }


}
