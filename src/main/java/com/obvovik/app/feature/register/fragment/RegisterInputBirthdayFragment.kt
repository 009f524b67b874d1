package com.obvovik.app.feature.register.fragment

import android.os.Bundle
import android.view.View
import apiurls.ApiUrls
import app.binding.FragmentRegisterInputBirthdayBinding
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.login.JumpLoginInfoPageEvent
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import register.birthday.watchers.BirthdayDayWatcher
import register.birthday.watchers.BirthdayMonthWatcher
import register.birthday.watchers.BirthdayYearWatcher
import java.util.Calendar
import java.util.Locale

/**
 * Registration page: sex (man or woman) and birthday (year, month and day fields, kept by the
 * birthday watchers). Next, enabled once both are given, sets them on the profile; the answer moves
 * the wizard on to the photo page. A refusal (e.g. under 18) goes to the request layer's error
 * path.
 */
class RegisterInputBirthdayFragment : BaseViewBindingFragment<FragmentRegisterInputBirthdayBinding>() {

    @JvmField
    var yearText: String = ""

    @JvmField
    var monthText: String = ""

    @JvmField
    var dayText: String = ""

    /** yyyy-MM-dd once the three fields make a date, else empty. */
    @JvmField
    var birthday: String = ""

    /** MAN or WOMAN once chosen, else empty. */
    @JvmField
    var sex: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: UserSetProfileEvent) {
                if (event.isNotFromThisRequestTag(this@RegisterInputBirthdayFragment) || event.isFailed) {
                    return
                }
                JumpLoginInfoPageEvent(false).post()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.etYear.addTextChangedListener(BirthdayYearWatcher(this, binding))
        binding.etMonth.addTextChangedListener(BirthdayMonthWatcher(this, binding))
        binding.etDay.addTextChangedListener(BirthdayDayWatcher(this, binding))
        binding.man.setOnClickListener { chooseSex(MAN) }
        binding.woman.setOnClickListener { chooseSex(WOMAN) }
        checkAndFillBirthday(this)
        binding.btnNext.setOnClickListener { submit() }
    }

    private fun chooseSex(value: String) {
        sex = value
        val binding = binding ?: return
        binding.man.isSelected = value == MAN
        binding.woman.isSelected = value == WOMAN
        checkAndFillBirthday(this)
    }

    private fun submit() {
        if (sex.isEmpty() || birthday.isEmpty()) {
            return
        }
        val request = JsonEventRequest(this, UserSetProfileEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
        request.requestData.addPostData("sex", sex)
        request.requestData.addPostData("birthday", birthday)
        request.enqueue()
    }

    companion object {
        const val MAN = "MAN"
        const val WOMAN = "WOMAN"

        /**
         * Makes [birthday] from the year, month and day texts when they form a real date (a 4-digit
         * year), else empties it; next is enabled only with a birthday and a sex.
         */
        @JvmStatic
        fun checkAndFillBirthday(fragment: RegisterInputBirthdayFragment) {
            val year = fragment.yearText.toIntOrNull()
            val month = fragment.monthText.toIntOrNull()
            val day = fragment.dayText.toIntOrNull()
            fragment.birthday = ""
            if (year != null && month != null && day != null && fragment.yearText.length == 4) {
                val calendar = Calendar.getInstance()
                calendar.isLenient = false
                calendar.clear()
                calendar.set(year, month - 1, day)
                val valid = try {
                    calendar.timeInMillis
                    true
                } catch (e: IllegalArgumentException) {
                    false
                }
                if (valid) {
                    fragment.birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
                }
            }
            fragment.binding?.btnNext?.isEnabled = fragment.birthday.isNotEmpty() && fragment.sex.isNotEmpty()
        }
    }
}
