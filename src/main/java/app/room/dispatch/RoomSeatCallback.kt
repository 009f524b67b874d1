package app.room.dispatch

import android.view.View
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import unnamed.SeatManager.SeatCallback

class RoomSeatCallback(private val activity: RoomActivity) : SeatCallback {
    override fun onSeatClick(position: Int) {
        // Any seat other than 0 opens the chat input and focuses it.
        if (position != 0) {
            activity.binding.chatInput.root.setVisibility(View.VISIBLE)
            activity.setBottomMargin(position)
            activity.binding.chatInput.etInput.requestFocus()
        } else {
            // At seat 0 the input stays visible only while the emoji panel is open.
            if (activity.binding.emojiPanel.visibility == View.VISIBLE) {
                activity.binding.chatInput.root.setVisibility(View.VISIBLE)
            } else {
                activity.binding.chatInput.root.setVisibility(View.GONE)
            }
        }
    }
}
