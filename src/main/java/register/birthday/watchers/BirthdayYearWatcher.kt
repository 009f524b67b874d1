/*
 * Watches the year field. Each edit stores the text on the fragment, sets Next enabled by whether
 * the year alone is non-empty, and runs the birthday check. Focus moves to the month field once
 * four characters are typed.
 */
package register.birthday.watchers

import android.text.Editable
import android.text.TextWatcher
import com.obvovik.app.feature.register.fragment.RegisterInputBirthdayFragment
import app.binding.FragmentRegisterInputBirthdayBinding

/**
 * @Description "年"的输入监听
 */
class BirthdayYearWatcher(
    private val fragment: RegisterInputBirthdayFragment,
    private val binding: FragmentRegisterInputBirthdayBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.yearText = s.toString()
        binding.btnNext.isEnabled = s.toString().isNotEmpty()
        RegisterInputBirthdayFragment.checkAndFillBirthday(fragment)
        // 自动跳入下一个输入框
        if (fragment.yearText.length == 4) {
            binding.etMonth.isFocusable = true
            binding.etMonth.isFocusableInTouchMode = true
            binding.etMonth.requestFocus()
        }
    }
}
