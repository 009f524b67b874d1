package listener

import android.view.View
import com.obvovik.app.feature.lantaren.activity.RoomActivity

/**
 * Focus of the room's chat input field: gaining focus shows the chat input; losing it hides the
 * chat input again unless the emoji panel is open.
 */
class RoomFocusListener(private val activity: RoomActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val binding = activity.mBinding
        if (hasFocus) {
            binding.chatInput.root.visibility = View.VISIBLE
        } else if (binding.inputPanel.visibility != View.VISIBLE) {
            binding.chatInput.root.visibility = View.GONE
        }
    }
}
