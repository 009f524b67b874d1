/*
 * Shows a sent-gift row with only the left avatar bound. The avatar is loaded from the current
 * user in UserData.
 */
package app.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chatdata.SendGiftItem
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import image.ImageLoader
import userdata.UserData
import ek.BaseViewHolder2

class SendGiftHolder : BaseViewHolder2<SendGiftItem>() {

    private var leftAvatar: SimpleDraweeView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.fake_item_chat_message_send_gift, parent, false)

        leftAvatar = view.findViewById(R.id.ivLeftAvatar)

        return view
    }

    override fun showData(index: Int, itemData: SendGiftItem) {
        // The item is not read, so every sent-gift row shows the current user's avatar.
        ImageLoader.loadAvatar(leftAvatar, UserData.instance.user, 56, true, 1, R.color.colorWhiteNinetyOpacity, false, 0.0F)
    }
}
