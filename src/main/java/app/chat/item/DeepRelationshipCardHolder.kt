/*
 * Shows a relationship card row whose only bound part is the right avatar. That avatar comes from
 * the current user in UserData, not from the item.
 */
package app.chat.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import chatdata.DeepRelationshipCardItem
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import image.ImageLoader
import userdata.UserData
import ek.BaseViewHolder2

class DeepRelationshipCardHolder : BaseViewHolder2<DeepRelationshipCardItem>() {

    private var rightAvatar: SimpleDraweeView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.fake_item_chat_message_deep_relationship_card, parent, false)

        val flActionContainer = view.findViewById<ConstraintLayout>(R.id.flAction)
        rightAvatar = view.findViewById(R.id.ivRightAvatar)

        return view
    }

    override fun showData(index: Int, itemData: DeepRelationshipCardItem?) {
        // itemData may be null and is never read, so every card shows the same avatar of the
        // current user.
        ImageLoader.loadAvatar(rightAvatar, UserData.instance.user, 64, true, 2, R.color.colorWhiteNinetyOpacity, false, 0.0F)
    }
}
