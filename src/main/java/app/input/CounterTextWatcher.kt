/*
 * After each edit, shows the length out of 250 (12 characters gives "12/250"). It dims the counter
 * background to 0.3 alpha while the text is empty and uses full alpha otherwise.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import app.binding.CounterBinding

class CounterTextWatcher(private val binding: CounterBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.counterLayout.counterText.text = "${s?.length}/250"
        binding.counterLayout.counterBackground.alpha = (if (s.toString().isEmpty()) 0.3f else 1f)
    }
}
