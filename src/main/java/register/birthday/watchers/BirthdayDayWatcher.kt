/*
 * Watches the day field of the birthday form. Each edit stores the text on the fragment, enables
 * Next when the day text is non-empty, and asks the fragment to check and fill the birthday.
 */
package register.birthday.watchers

import android.text.Editable
import android.text.TextWatcher
import com.obvovik.app.feature.register.fragment.RegisterInputBirthdayFragment
import app.binding.FragmentRegisterInputBirthdayBinding

/**
 * @Description "日"的输入监听
 */
class BirthdayDayWatcher(
    private val fragment: RegisterInputBirthdayFragment,
    private val binding: FragmentRegisterInputBirthdayBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Stored before checkAndFillBirthday so that check sees the new day.
        fragment.dayText = s.toString()
        binding.btnNext.isEnabled = s.toString().isNotEmpty()
        RegisterInputBirthdayFragment.checkAndFillBirthday(fragment)
    }
}
