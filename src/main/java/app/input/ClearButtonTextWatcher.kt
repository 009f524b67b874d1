/*
 * After each edit, shows the nickname dialog's clear button only while the field holds text; null
 * or empty text makes it not visible.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import app.binding.UpdateCoupleNicknameDialogBinding
import app.util3.setVisibleIf

class ClearButtonTextWatcher(private val binding: UpdateCoupleNicknameDialogBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.imgClear.setVisibleIf(s?.isNotEmpty() == true)
    }
}
