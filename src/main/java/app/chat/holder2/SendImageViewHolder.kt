/*
 * Shows a sent image sized to the message's width and height, with tap and long-press handlers.
 * Each bind resizes the view, loads the message's bitmap, and attaches both listeners along with
 * the message.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chathandler.ChatMessageLongClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatMessageClickHandler
import message.ImageMessage
import app.chat.holder.BaseChatSendStatusHolder
import image.ImageLoader
import ui.ViewUtils

class SendImageViewHolder : BaseChatSendStatusHolder<ImageMessage>() {

    private var imageView: SimpleDraweeView? = null

    override val layoutResId: Int
        get() = R.layout.item_chat_send_image

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            imageView = findViewById(R.id.chat_message_image)
        }
    }

    override fun showData(adapterPosition: Int, itemData: ImageMessage) {
        bindStatus(adapterPosition, itemData)

        imageView?.apply {
            // Width and height are copied straight into the layout params, so a message with width
            // 300 and height 400 gives a 300 by 400 px view. requestLayout makes the new size take
            // effect, and a null layoutParams leaves the size unchanged.
            layoutParams?.width = itemData.width
            layoutParams?.height = itemData.height
            requestLayout()

            ImageLoader.load(this, itemData.bitmap)
        }

        // 点击
        imageView?.apply {
            setOnClickListener(ChatMessageClickHandler.IMAGE_CLICK)
            ViewUtils.bindItemData(this, itemData)
        }

        // 长按
        imageView?.apply {
            // The long-click listener is one shared instance for all rows, so the per-row message
            // reaches it only through the bindItemData call that follows.
            setOnLongClickListener(ChatMessageLongClickListener)
            ViewUtils.bindItemData(this, itemData)
        }
    }
}
