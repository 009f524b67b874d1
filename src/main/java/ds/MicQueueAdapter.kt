package ds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.entity.queue.RoomQueue

/** The mic queue's rows: a waiting user, with tv_yes to let them on a seat and tv_no to refuse. */
class MicQueueAdapter : BaseQuickAdapter<RoomQueue.MicQueueMember, BaseViewHolder>(R.layout.voice_room_mic_queue_item) {
    init {
        addChildClickViewIds(R.id.tv_yes, R.id.tv_no)
    }

    override fun convert(holder: BaseViewHolder, item: RoomQueue.MicQueueMember) {
        holder.setText(R.id.tv_name, item.user.name)
    }
}
