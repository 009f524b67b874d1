/*
 * Shows an admin chat message. createView inflates the row and keeps its text view, and showData
 * writes each item's text into it. showData has no effect unless createView has run first.
 */
package app.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji.widget.EmojiTextView
import chatdata.AdminMessageItem
import com.obvovik.amo.R
import ek.BaseViewHolder2

class AdminMessageHolder : BaseViewHolder2<AdminMessageItem>() {

    private var adminMessageText: EmojiTextView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.item_chat_admin, parent, false)

        adminMessageText = view.findViewById(R.id.chat_message_admin)
        return view
    }

    override fun showData(index: Int, itemData: AdminMessageItem) {
        adminMessageText?.text = itemData.text
    }
}
