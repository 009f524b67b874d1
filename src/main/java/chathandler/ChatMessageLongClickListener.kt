package chathandler

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import app.task.CallbackTask2
import chatitem.ChatMessageBaseItem
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.data.MessageListData
import dbtask.CacheManager

/**
 * Long press on a chat message (the item bound to the view): the message menu. Copy puts the
 * message's text on the clipboard (offered only for a message with text); delete takes the message
 * out of the chat's list and out of the local message store.
 */
object ChatMessageLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val message = (v.tag as? ChatMessageBaseItem)?.message ?: return true
        val dialog = Dialog(v.context)
        val menu = LayoutInflater.from(v.context).inflate(R.layout.dialog_chat_menu, null)
        val text = message.payload?.text.orEmpty()
        menu.findViewById<View>(R.id.tvCopy).apply {
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                val clipboard = v.context.getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
                dialog.dismiss()
            }
        }
        menu.findViewById<View>(R.id.tvDelete).setOnClickListener {
            val key = message.chatToken.key
            MessageListData.instance.removeMessage(message.id, key)
            MessageListData.instance.postListUpdate(key)
            CacheManager.post(CallbackTask2(message, StringBuilder(), 11))
            dialog.dismiss()
        }
        dialog.setContentView(menu)
        dialog.show()
        return true
    }
}
