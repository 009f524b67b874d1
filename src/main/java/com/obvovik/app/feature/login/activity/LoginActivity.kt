package com.obvovik.app.feature.login.activity

import android.app.Activity
import android.content.Intent
import app.binding.ActivityLoginBinding
import app.login.FacebookLoginCallback
import app.login2.VendorLoginRequester
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.obvovik.app.app.AppHelper
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.login.LoginEvent
import com.obvovik.app.event.login.VendorLoginEvent
import com.obvovik.app.feature.feedback.activity.FeedbackActivity
import com.obvovik.app.router.Router
import com.obvovik.base.event.SimpleEventHandler
import com.srain.cube.request.JsonData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import signin.FacebookSignIn
import signin.GoogleSignIn

/**
 * The login screen: phone, Facebook and Google login buttons over the privacy text. The phone
 * button opens the phone-number login, passing on whether this login adds an account; the Facebook
 * button signs in through FacebookSignIn and logs in with that account (FacebookLoginCallback), the
 * Google button through GoogleSignIn, logging in with that account as type "google".
 */
class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>() {

    /** Whether this login adds an account to the signed-in one (extra key_login_for_add_account). */
    val isBindFlow: Boolean by lazy { intent.getBooleanExtra("key_login_for_add_account", false) }

    /** The request tag of the vendor login. */
    val pendingData: Any
        get() = this

    override fun setupViewsClickListener() {
        super.setupViewsClickListener()
        requireViewBinding().mobileLoginLayout.setOnClickListener {
            Router.getInstance().openLoginCellphone(this, isBindFlow)
        }
        requireViewBinding().facebookLoginLayout.setOnClickListener {
            val callback = FacebookLoginCallback(this)
            showLoading()
            callback.clearCookies()
            FacebookSignIn.logIn(this, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) = callback.onSuccess(result)

                override fun onCancel() = dismissLoading()

                override fun onError(error: FacebookException) = callback.onError(error)
            })
        }
        requireViewBinding().googleLoginLayout.setOnClickListener {
            showLoading()
            GoogleSignIn.logIn(this, { userId, token ->
                dismissLoading()
                VendorLoginRequester.loginWithVendor(pendingData, userId, token, "google", !isBindFlow, isBindFlow)
            }, ::dismissLoading)
        }
        requireViewBinding().helpText.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
    }

    override fun setupEventHandler(): SimpleEventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: VendorLoginEvent) {
            if (event.isNotFromThisRequestTag(pendingData)) {
                return
            }
            onLogin(this@LoginActivity, event.status, event.hasSetProfile, event.disableMessage, event.jsonData, event.loginType, isBindFlow)
        }
    }

    companion object {
        /**
         * Opens what a login answer leads to: the main page, the profile set-up while the account has
         * none, or the disabled-account page. An added account's answer is not saved by its event.
         */
        fun onLogin(activity: Activity, status: String, hasSetProfile: Boolean, disableMessage: String, json: JsonData, loginType: String, unionUserLogin: Boolean) {
            val router = Router.getInstance()
            if (LoginEvent.STATUS_ENABLE == status) {
                if (unionUserLogin) {
                    AppHelper.handleLoginData(json)
                }
                if (hasSetProfile) {
                    router.openMain(activity, false)
                } else {
                    router.openRegisterInfo(activity, loginType)
                }
                activity.finish()
            } else {
                router.openLoginUnRegister(activity, disableMessage)
            }
        }
    }
}
