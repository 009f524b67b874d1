package ds

import app.lantaren.RoomUserItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvovik.amo.R

/** The audience who hold no seat, each with iv_subscribe to invite them to the mic. */
class InviteAudienceAdapter(data: MutableList<RoomUserItem>) :
    BaseQuickAdapter<RoomUserItem, BaseViewHolder>(R.layout.item_lantaren_invite_audience, data) {
    init {
        addChildClickViewIds(R.id.iv_subscribe)
    }

    override fun convert(holder: BaseViewHolder, item: RoomUserItem) {
        holder.setText(R.id.tv_name, item.user.name)
    }
}
