/*
 * Enables the delete confirmation button only while the typed text, once trimmed, exactly equals
 * the prompt string resource. The check runs again after every edit.
 */
package app.handler

import android.text.Editable
import android.text.TextWatcher
import appengine.AppResources
import com.obvovik.amo.R
import app.binding.DeleteBinding

class DeleteInputWatcher(val binding: DeleteBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here, which fails the comparison, so the
        // button is disabled.
        val confirmed = s.toString().trim() == AppResources.getString(R.string.please_enter_delete)
        binding.confirmButton.isEnabled = confirmed
    }
}
