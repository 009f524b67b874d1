/*
 * Builds one emoji grid cell. createView inflates the cell and binds ChatEmojiHandler's shared
 * click listener once per holder. showData sets the emoji text and binds the item to the same view
 * through ViewUtils.
 */
package emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji.widget.EmojiTextView
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatEmojiHandler
import ek.BaseViewHolder2
import im.ChatEmojiGridItem
import ui.ViewUtils

class ChatEmojiViewHolder : BaseViewHolder2<Any?>() {
    var amoEmoji2: EmojiTextView? = null

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        val view = inflater.inflate(
            R.layout.item_chat_emoji_grid,
            parent, false
        )
        // If the layout has no chat_emoji view, the field stays null and the binding here and in
        // showData is skipped.
        amoEmoji2 = view.findViewById(R.id.chat_emoji)
        amoEmoji2?.let {
            ViewUtils.bindClick(it, ChatEmojiHandler.clickListener)
        }
        return view
    }

    override fun showData(position: Int, data: Any?) {
        // data must be a ChatEmojiGridItem. A null or any other type throws on this cast.
        val emoji = data as ChatEmojiGridItem
        amoEmoji2?.text = emoji.text
        amoEmoji2?.let {
            ViewUtils.bindData(it,data)
        }

    }
}
