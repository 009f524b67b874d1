package com.obvovik.app.feature.login.fragment

import android.os.Bundle
import android.view.View
import app.binding.FragmentLoginCodeBinding
import com.netease.nimlib.d.d.h.t_2
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.login.LoginCellphoneClickNextEvent
import com.obvovik.app.event.login.LoginCodeClickBackEvent
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import keyboard.KeyboardHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Second page of the phone login: takes the number and country code from the number page's
 * LoginCellphoneClickNextEvent and shows them (tvDes); the 4-digit code, once complete, logs in
 * through t_2.c (LOGIN_BY_CODE). Back posts LoginCodeClickBackEvent.
 */
class LoginCodeFragment : BaseViewBindingFragment<FragmentLoginCodeBinding>() {

    /** Number to log in with; null until the number page has continued. */
    @JvmField
    var cellphone: String? = null

    @JvmField
    var countryCode: String? = null

    /** Request tag of the login answer (LoginEvent); set to the hosting activity. */
    @JvmField
    var source: Any? = null

    /** Logging in to add a related account: the answer is not saved as the current user. */
    @JvmField
    var unionUserLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unionUserLogin = arguments?.getBoolean(KEY_UNION_USER_LOGIN, false) ?: false
        source = requireActivity()
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: LoginCellphoneClickNextEvent) {
                cellphone = event.cellphone
                countryCode = event.countryCode
                showNumber()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.backLayout.setOnClickListener {
            KeyboardHelper.hideKeyboard(binding.verifyCodeView)
            LoginCodeClickBackEvent().post()
        }
        binding.verifyCodeView.setOnAllFilledListener(t_2(this, 0))
        showNumber()
    }

    override fun onPageShow() {
        super.onPageShow()
        binding?.verifyCodeView?.requestFocus()
    }

    /** A new number starts with empty boxes. */
    private fun showNumber() {
        val binding = binding ?: return
        val number = cellphone ?: return
        binding.desText.text = "${countryCode.orEmpty()} $number"
        binding.verifyCodeView.setText("")
    }

    companion object {
        const val KEY_UNION_USER_LOGIN = "key_union_user_login"

        @JvmStatic
        fun newInstance(unionUserLogin: Boolean): LoginCodeFragment {
            val fragment = LoginCodeFragment()
            fragment.arguments = Bundle().apply { putBoolean(KEY_UNION_USER_LOGIN, unionUserLogin) }
            return fragment
        }
    }
}
