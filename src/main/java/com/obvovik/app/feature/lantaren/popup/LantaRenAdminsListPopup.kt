/*
 * Bottom popup that lists the room's administrators from RoomViewModel.fetchAdmins, each row
 * showing the user's name and avatar through a BaseQuickAdapter. The list is attached in onCreate
 * and refilled whenever the returned LiveData changes.
 */
package com.obvovik.app.feature.lantaren.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lantaren.RoomUserPopupData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import image.ImageLoader

/** The room's administrators (RoomAdminListEvent), one item_lantaren_admin row each: avatar and name. */
class LantaRenAdminsListPopup(context: Context, private val roomViewModel: RoomViewModel) : BottomPopupView(context) {

    private val adapter = object : BaseQuickAdapter<RoomUserPopupData, BaseViewHolder>(R.layout.item_lantaren_admin) {
        override fun convert(holder: BaseViewHolder, item: RoomUserPopupData) {
            holder.setText(R.id.tv_name, item.user.name)
            ImageLoader.loadImage(holder.getView(R.id.iv_avatar), item.user.avatar)
        }
    }

    override fun getImplLayoutId() = R.layout.voice_room_admins_popup

    override fun onCreate() {
        val list = popupImplView.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The popup's context is cast to LifecycleOwner, so it must be opened from an activity or
        // another owner; the observer then lives as long as that owner, not the popup.
        roomViewModel.fetchAdmins().observe(context as LifecycleOwner) { adapter.setList(it) }
    }
}
