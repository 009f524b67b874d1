package com.obvovik.app.feature.login.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.binding.FragmentLoginCellphoneBinding
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.countrycode.CountryCodeClickEvent
import com.obvovik.app.event.countrycode.CountryCodeEvent
import com.obvovik.app.event.login.LoginCellphoneClickNextEvent
import apiurls.ApiUrls
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.NoReceiverJsonEvent
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.base.event.SimpleEventHandler
import countrycode.CountryCodeManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * First page of the phone login: country code (picked from the country-code sheet, preset from the
 * device's country) and the number; continue, enabled once both are given, has the server send the
 * verification code and posts LoginCellphoneClickNextEvent.
 */
class LoginCellphoneFragment : BaseViewBindingFragment<FragmentLoginCellphoneBinding>() {

    private var countryCode: String = ""
    private var nationalFlag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: CountryCodeEvent) {
                selectCountry(event.code, event.nationalFlag)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.backLayout.setOnClickListener { requireActivity().onBackPressed() }
        binding.codeText.setOnClickListener { CountryCodeClickEvent().post() }
        binding.flagText.setOnClickListener { CountryCodeClickEvent().post() }
        binding.editText.doAfterTextChanged { updateContinue() }
        binding.continueText.setOnClickListener { next() }
        if (countryCode.isEmpty()) {
            presetCountry()
        }
        showCountry()
    }

    override fun onPageShow() {
        super.onPageShow()
        // The code list may have arrived after the view was made.
        if (countryCode.isEmpty()) {
            presetCountry()
            showCountry()
        }
    }

    /** Picks the list entry of the device's country, if the list holds it. */
    private fun presetCountry() {
        val region = Locale.getDefault().country
        if (region.isEmpty()) {
            return
        }
        val match = CountryCodeManager.INSTANCE.countryCodes.firstOrNull { region.equals(it.abbr, ignoreCase = true) }
        if (match != null) {
            countryCode = match.code.orEmpty()
            nationalFlag = match.nationalFlag.orEmpty()
        }
    }

    private fun selectCountry(code: String?, flag: String?) {
        countryCode = code.orEmpty()
        nationalFlag = flag.orEmpty()
        showCountry()
    }

    private fun showCountry() {
        val binding = binding ?: return
        binding.codeText.text = countryCode
        binding.flagText.text = nationalFlag
        updateContinue()
    }

    private fun cellphone(): String =
        binding?.editText?.text?.toString().orEmpty().filter { it.isDigit() }

    private fun updateContinue() {
        binding?.continueText?.isEnabled = countryCode.isNotEmpty() && cellphone().isNotEmpty()
    }

    private fun next() {
        val cellphone = cellphone()
        // Continue stays disabled until both are present; this guards a click racing an edit.
        if (countryCode.isEmpty() || cellphone.isEmpty()) {
            return
        }
        // The server sends the verification code that the code page asks for; a number that it
        // refuses comes back through the request's error path.
        val request = JsonEventRequest(this, NoReceiverJsonEvent::class.java)
        request.getRequestData().setRequestUrl(ApiUrls.SEND_CODE)
            .addPostData("countryCode", countryCode).addPostData("cellphone", cellphone)
        request.enqueue()
        LoginCellphoneClickNextEvent(cellphone, countryCode).post()
    }
}
