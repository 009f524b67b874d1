/*
 * Shows a sent game challenge card with fixed title and prompt strings. createView caches the card
 * and text views and keeps the root view in mView. showData sets the text and attaches the shared
 * panel click handler to the card, together with the message it now shows.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import clickhandler.GameClickHandler
import com.obvovik.amo.R
import message.EmptyMessageA
import app.chat.holder.BaseChatSendStatusHolder
import ui.ViewUtils

class SendGamePanelViewHolder : BaseChatSendStatusHolder<EmptyMessageA>() {

    /**
     * This lateinit is assigned only in createView. Reading it before createView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    private var cardLayout: CardView? = null
    private var titleText: TextView? = null
    private var contentText: TextView? = null

    override val layoutResId: Int
        get() = R.layout.item_chat_send_game_panel

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            mView = this
            cardLayout = findViewById(R.id.chat_message_game_layout)
            titleText = findViewById(R.id.chat_message_game_title)
            contentText = findViewById(R.id.chat_message_game_content)
        }
    }

    override fun showData(adapterPosition: Int, itemData: EmptyMessageA) {
        bindStatus(adapterPosition, itemData)

        titleText?.setText(R.string.im_dare_you_challenge_risk_game_title)
        contentText?.setText(R.string.im_dare_you_challenge_risk_game_click)

        // The listener and the item binding are set again on every bind, so a recycled card is
        // tied to the message now shown. If the card view is missing, neither is set.
        cardLayout?.apply {
            setOnClickListener(GameClickHandler.PANEL_CLICK)
            ViewUtils.bindItemData(this, itemData)
        }
    }
}
