/*
 * Inflates a received-gift row and binds nothing to it. showData is empty, so each row shows the
 * layout exactly as inflated, whatever the item holds.
 */
package app.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chatdata.ReceiveGiftItem
import com.obvovik.amo.R
import ek.BaseViewHolder2

class ReceiveGiftHolder : BaseViewHolder2<ReceiveGiftItem>() {
    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return layoutInflater.inflate(
                R.layout.fake_item_chat_message_receive_gift, parent, false)
    }

    override fun showData(index: Int, itemData: ReceiveGiftItem?) {
    }
}
