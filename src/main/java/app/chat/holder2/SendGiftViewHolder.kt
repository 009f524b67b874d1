/*
 * Shows a sent gift card with an icon, a title, a count line and a continue action. createView
 * caches the views and attaches the continue-gift click listener once, when the view is built.
 * showData then refreshes the contents and binds the current message to the continue view on every
 * bind.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatMessageClickHandler
import app.utils.HtmlTextUtils
import ui.ViewUtils
import message.EmptyMessageB
import app.chat.holder.BaseChatSendStatusHolder
import image.ImageLoader

class SendGiftViewHolder : BaseChatSendStatusHolder<EmptyMessageB>() {

    private var iconView: SimpleDraweeView? = null
    private var titleText: TextView? = null
    private var countText: TextView? = null
    private var continueView: TextView? = null
    /**
     * This shared handler is wrapped in a ViewUtils.ClickListener once per holder, in createView.
     */
    private val clickHandler2 = ChatMessageClickHandler.CONTINUE_GIFT_CLICK

    override val layoutResId: Int
        get() = R.layout.item_chat_send_gift

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            val giftLayout = findViewById<ConstraintLayout>(R.id.chat_message_gift_layout)
            iconView = findViewById(R.id.chat_message_gift_icon)
            titleText = findViewById(R.id.chat_message_gift_title)
            countText = findViewById(R.id.chat_message_gift_count)
            // Because of ?.apply, if the layout has no continue_gift view, continueView stays null
            // and no listener is attached.
            continueView = findViewById<TextView?>(R.id.continue_gift)?.apply {
                setOnClickListener(ViewUtils.ClickListener(clickHandler2))
            }
        }
    }

    override fun showData(adapterPosition: Int, itemData: EmptyMessageB) {
        bindStatus(adapterPosition, itemData)

        ImageLoader.loadImage(iconView, null)
        titleText?.text = HtmlTextUtils.fromHtml(null)
        countText?.text = HtmlTextUtils.fromHtml("null <font color=\"#FF5670\">Xnull</font>")
        // Binding the message on every bind pairs the listener set once in createView with
        // whichever item this holder now shows.
        ViewUtils.bindItemData(continueView, itemData)
    }
}
