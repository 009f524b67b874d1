package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.entity.RoomShareUser
import image.ImageLoader

/** Rows of the room's share popup: the chat partners to share with; the first row (no id) is the contacts entry. */
class AppUserUpdatePush(list: MutableList<RoomShareUser>) :
    BaseQuickAdapter<RoomShareUser, BaseViewHolder>(R.layout.item_voice_room_shared_user, list) {

    override fun convert(holder: BaseViewHolder, item: RoomShareUser) {
        val name = if (item.id.isNullOrEmpty()) context.getString(R.string.voice_room_share_contacts) else item.nickName.orEmpty().ifEmpty { item.name.orEmpty() }
        holder.setText(R.id.tv_name, name)
        ImageLoader.loadImage(holder.getView(R.id.iv_avatar), item.avatar)
    }
}
