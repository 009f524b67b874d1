/*
 * Switches the chat input bar between the send button and the voice-record button each time the
 * watched text changes, reading the binding and session from the given controller.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import com.obvovik.app.feature.chat.controller.ChatViewController
import app.util3.AppUtils

class ChatInputWatcher(private val chatView: ChatViewController) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val hasText = text.isNotEmpty()
        val binding = chatView.binding
        val session = chatView.session
        // Feedback chats always show send and hide voice, whatever the text holds; a null session
        // falls through to the else branch.
        if (session?.chatType == "feedback") {
            AppUtils.makeGone(binding.imgRecordVoice)
            AppUtils.makeVisible(binding.sendButton)
        } else {
            AppUtils.setInvisible(binding.sendButton, !hasText)
            AppUtils.setInvisible(binding.imgRecordVoice, hasText)
        }
    }
}
