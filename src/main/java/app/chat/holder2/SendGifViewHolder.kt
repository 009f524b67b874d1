/*
 * Shows a sent GIF message. createView keeps the image view, and showData draws the send status
 * and then loads the message's url into it.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import message.GifMessage
import app.chat.holder.BaseChatSendStatusHolder
import image.ImageLoader

class SendGifViewHolder : BaseChatSendStatusHolder<GifMessage>() {

    private var imageView: SimpleDraweeView? = null

    override val layoutResId: Int
        get() = R.layout.item_chat_send_gif

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            imageView = findViewById(R.id.chat_message_image)
        }
    }

    override fun showData(adapterPosition: Int, itemData: GifMessage) {
        bindStatus(adapterPosition, itemData)

        // If the layout has no chat_message_image view, the load is skipped instead of passing
        // null to ImageLoader.
        imageView?.let { ImageLoader.loadImage(it, itemData.url) }
    }
}
