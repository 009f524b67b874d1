package com.obvovik.app.feature.login.activity

import app.binding.ActivityLoginBinding
import com.obvovik.app.base.mvvm.BaseViewBindingActivity

/**
 * The login screen: phone, Facebook and Google login buttons over the privacy text.
 */
class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>()
