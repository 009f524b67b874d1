/*
 * Enables the done button exactly when the watched text is non-empty; a single space counts as
 * content.
 */
package register.birthday.watchers

import android.text.Editable
import android.text.TextWatcher
import app.binding.RegisterInputBinding

/**
 * @Description 输入内容非空时完成按钮可用
 */
class ButtonEnableWatcher(private val binding: RegisterInputBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Checked after every edit, so clearing the text disables the button again.
        binding.btnDone.isEnabled = s.toString().isNotEmpty()
    }
}
