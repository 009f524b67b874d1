/*
 * Shows a sent game image row. createView keeps a reference to the image view. showData draws the
 * send status and then asks ImageLoader to load into that view.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import app.chat.holder.BaseChatSendStatusHolder
import app.chat.message2.SelfUserItem
import image.ImageLoader

class SendGameImageViewHolder : BaseChatSendStatusHolder<SelfUserItem>() {

    private var imageView: SimpleDraweeView? = null

    override val layoutResId: Int
        get() = R.layout.item_chat_send_game_image

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            imageView = findViewById(R.id.chat_message_image)
        }
    }

    override fun showData(adapterPosition: Int, itemData: SelfUserItem) {
        // bindStatus runs first on each bind, so a recycled holder's status part is brought up to
        // date before the image request starts.
        bindStatus(adapterPosition, itemData)

        ImageLoader.loadImage(imageView, null)
    }
}
