package com.obvovik.app.feature.launch

import android.content.Intent
import android.os.Bundle
import app.binding.ActivityLaunchBinding
import app.startup.NotchHeightListener
import app.ui.BaseActivity
import com.obvovik.app.feature.login.activity.LoginActivity
import com.obvovik.app.router.Router
import userdata.UserData

/**
 * The launcher screen: shows the app icon, measures the notch once laid out, then goes on to the
 * main screen when a user is signed in, else to login.
 */
class LaunchActivity : BaseActivity() {
    private lateinit var binding: ActivityLaunchBinding

    fun getBinding(): ActivityLaunchBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(NotchHeightListener(this))
    }

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val next = if (UserData.instance.isLoggedIn()) {
            Router.getInstance().createMainIntent(this, 0)
        } else {
            Intent(this, LoginActivity::class.java)
        }
        startActivity(next)
        finish()
    }
}
