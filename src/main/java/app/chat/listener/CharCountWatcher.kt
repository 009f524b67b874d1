package app.chat.listener

import android.text.Editable
import android.text.TextWatcher
import app.binding.ActivityAddSentenceBinding

/**
 * 文本变化监听器
 */
class CharCountWatcher(private val binding: ActivityAddSentenceBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Counter reads as current length over 250, e.g. "12/250" after twelve characters.
        binding.includeEdit.currentNumText.text = "${s?.length}/250"
        // The submit button is dimmed to 0.3 alpha while the field is empty.
        binding.includeEdit.submitText.alpha = if ("$s".isNotEmpty()) 1f else 0.3f
    }
}
