/*
 * Shows a sent text message. The text view found in createView is filled with the item's text in
 * showData.
 */
package app.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chatdata.SendTextItem
import com.obvovik.amo.R
import ek.BaseViewHolder2

class SendTextHolder : BaseViewHolder2<SendTextItem>() {

    private var messageText: TextView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.item_fake_chat_send_text, parent, false)

        messageText = view.findViewById(R.id.chat_message_text)
        return view
    }

    /**
     * itemData is non-null here, unlike in ReceiveTextHolder, so its text is set directly.
     */
    override fun showData(index: Int, itemData: SendTextItem) {
        messageText?.text = itemData.text
    }
}
