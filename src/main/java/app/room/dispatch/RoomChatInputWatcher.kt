/*
 * Switches the room chat send button between its clickable and unclickable images as the input
 * becomes non-empty or empty. Only afterTextChanged does any work.
 */
package app.room.dispatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.activity.RoomActivity

class RoomChatInputWatcher(private val activity: RoomActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Any character, whitespace included, counts as non-empty, so a space-only input still
        // shows the clickable image. sendButton must be an ImageView for the cast.
        if (s.toString().isNotEmpty()) {
            (activity.mBinding.chatInput.sendButton as ImageView).setImageResource(
                R.drawable.voice_room_chat_end_icon_clickable,

                )
        } else {
            (activity.mBinding.chatInput.sendButton as ImageView).setImageResource(
                R.drawable.voice_room_chat_end_icon_unclickable,
            )
        }
    }
}
