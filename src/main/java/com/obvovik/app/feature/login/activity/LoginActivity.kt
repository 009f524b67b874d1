package com.obvovik.app.feature.login.activity

import app.binding.ActivityLoginBinding
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.router.Router

/**
 * The login screen: phone, Facebook and Google login buttons over the privacy text. The phone
 * button opens the phone-number login, passing on whether this login adds an account.
 */
class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>() {

    override fun setupViewsClickListener() {
        super.setupViewsClickListener()
        requireViewBinding().mobileLoginLayout.setOnClickListener {
            Router.getInstance().openLoginCellphone(this, intent.getBooleanExtra("key_login_for_add_account", false))
        }
    }
}
