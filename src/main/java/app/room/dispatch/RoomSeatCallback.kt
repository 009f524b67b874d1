/*
 * Shows or hides the room chat input as RoomWindowHelper reports keyboard height changes.
 */
package app.room.dispatch

import android.view.View
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import unnamed.RoomWindowHelper

class RoomSeatCallback(private val activity: RoomActivity) : RoomWindowHelper.HeightListener {
    override fun onKeyboardHeightChanged(position: Int) {
        // A non-zero height shows the input, sets its bottom margin by that height and focuses the
        // edit text.
        if (position != 0) {
            activity.mBinding.chatInput.root.setVisibility(View.VISIBLE)
            activity.setChatInputBottomMargin(position)
            activity.mBinding.chatInput.editText.requestFocus()
        } else {
            // At height zero the input stays visible only while the input panel is visible, and is
            // otherwise removed from layout.
            if (activity.mBinding.inputPanel.visibility == View.VISIBLE) {
                activity.mBinding.chatInput.root.setVisibility(View.VISIBLE)
            } else {
                activity.mBinding.chatInput.root.setVisibility(View.GONE)
            }
        }
    }
}
