/*
 * Redraws the room header from each Room update: id, name, online count and icon, then the mic
 * queue and the notice. The follow and mic-queue buttons are shown or hidden from the view model's
 * owner and admin flags, which are read again on every call.
 */
package com.obvovik.app.feature.lantaren.activity

import com.obvovik.app.feature.lantaren.entity.Room
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import app.util3.setVisibleIf
import image.BubbleLayout
import image.ImageLoader
import camera.Logger2
import userdata.UserData

/** 房间信息更新回调 */
internal class RoomInfoListener(
    private val activity: RoomActivity,
    private val vm: RoomViewModel
) : (Room) -> Unit {
    override fun invoke(room: Room) {
        activity.mBinding.ivFollow.setVisibleIf(!vm.isOwner)
        room?.roomInfo?.let { roomInfo ->
            activity.mBinding.tvRoomId.text =
                if (roomInfo.roomId.isNotEmpty()) "ID:${roomInfo.roomId}" else ""
            activity.mBinding.tvRoomName.text = roomInfo.name
            activity.mBinding.tvRoomName.isSelected = true
            activity.mBinding.tvOnlineCount.text = ":${roomInfo.currentActualNumber}"

            val builder = BubbleLayout.Builder().url(roomInfo.icon)
            // The icon request is sized 40 and cropped to a circle before ImageLoader draws it
            // into ivRoomIcon.
            builder.size(40)
            builder.circle = true
            ImageLoader.load(
                activity.mBinding.ivRoomIcon,
                builder.build()
            )
        }

        // Re-renders the current mic queue on every room update, passing null when the view model
        // or its value is absent.
        activity.updateMicQueue(activity.viewModel?.micQueue?.value)
        activity.mBinding.ivMicQueue.setVisibleIf(vm.isOwner || vm.isAdmin)

        if (vm.isOwner) {
            activity.lantaRenNoticeViewHolder.roomOwner = true
            Logger2.debug("voice-room-notice", "${UserData.instance.user.name} set as room owner!")
        }

        activity.lantaRenNoticeViewHolder.showNotice(room.roomInfo.roomNotice, "server")
    }
}
