package listener

import com.obvovik.app.feature.lantaren.activity.RoomActivity
import unnamed.RoomWindowHelper

/** Keeps the room's chat input right above the soft keyboard. */
class RoomDialogCallback(private val activity: RoomActivity) : RoomWindowHelper.HeightListener {
    override fun onKeyboardHeightChanged(height: Int) {
        activity.setChatInputBottomMargin(height)
    }
}
