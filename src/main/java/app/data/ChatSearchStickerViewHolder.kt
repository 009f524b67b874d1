/*
 * Builds one square sticker thumbnail view and fills it for each item; createView must run before
 * showData, since image is set only there and showData reads it.
 */
package app.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.chat.ChatSearchStickerCheckedEvent
import com.obvovik.app.feature.chat.model.ChatSearchStickerItem
import ek.BaseViewHolder2
import image.ImageLoader

/**
 * One sticker found by the chat's sticker search: its thumbnail; a tap posts it as checked
 * (ChatSearchStickerCheckedEvent under the search's request tag).
 */
class ChatSearchStickerViewHolder : BaseViewHolder2<ChatSearchStickerItem>() {
    private lateinit var image: SimpleDraweeView

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        // 64 dp in pixels, e.g. a density of 2.0 gives a 128 by 128 view.
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        image = SimpleDraweeView(parent.context)
        image.id = R.id.chat_search_sticker
        image.layoutParams = ViewGroup.MarginLayoutParams(size, size)
        return image
    }

    override fun showData(position: Int, itemData: ChatSearchStickerItem) {
        ImageLoader.load(image, itemData.loadParam)
        image.contentDescription = itemData.desc
        // Setting the listener on each bind replaces the previous one, so a tap posts the item
        // last shown.
        image.setOnClickListener { ChatSearchStickerCheckedEvent(itemData.requestTag, itemData).post() }
    }
}
