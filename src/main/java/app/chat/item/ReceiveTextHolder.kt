/*
 * Shows a received text message. createView keeps the row's text view, and showData copies the
 * item's text into it.
 */
package app.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chatdata.ReceiveTextItem
import com.obvovik.amo.R
import ek.BaseViewHolder2

class ReceiveTextHolder : BaseViewHolder2<ReceiveTextItem>() {

    private var messageText: TextView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.item_fake_chat_receive_text, parent, false)

        messageText = view.findViewById(R.id.chat_message_text)
        return view
    }

    override fun showData(index: Int, itemData: ReceiveTextItem?) {
        // A null item sets the text to null, which empties the view instead of leaving the
        // previous row's text.
        messageText?.text = itemData?.text
    }
}
