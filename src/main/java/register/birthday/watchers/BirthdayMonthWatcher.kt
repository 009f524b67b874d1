/*
 * Watches the month field. Each edit stores the text on the fragment, sets Next enabled by whether
 * the month alone is non-empty, and runs the birthday check. Focus moves to the day field after
 * two characters.
 */
package register.birthday.watchers

import android.text.Editable
import android.text.TextWatcher
import com.obvovik.app.feature.register.fragment.RegisterInputBirthdayFragment
import app.binding.FragmentRegisterInputBirthdayBinding

/**
 * @Description "月"的输入监听
 */
class BirthdayMonthWatcher(
    private val fragment: RegisterInputBirthdayFragment,
    private val Binding: FragmentRegisterInputBirthdayBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.monthText = s.toString()
        Binding.btnNext.isEnabled = s.toString().isNotEmpty()
        RegisterInputBirthdayFragment.checkAndFillBirthday(fragment)
        // 自动跳入下一个输入框
        if (fragment.monthText.length == 2) {
            Binding.etDay.isFocusable = true
            Binding.etDay.isFocusableInTouchMode = true
            Binding.etDay.requestFocus()
        }
    }
}
