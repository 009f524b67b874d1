/*
 * Runs phone-number login as a two-page pager whose pages change only from code: the number page,
 * then the code page. LoginCellphoneEventHandler moves the pages, and back steps one page.
 * LoginEvent answers tagged for this activity go to LoginActivity.onLogin, which picks the next
 * screen. The add-account flag from the intent reaches both the code page and that handler.
 */
package com.obvovik.app.feature.login.activity

import androidx.fragment.app.Fragment
import app.binding.ActivityLoginCellphoneBinding
import app.login.LoginCellphoneEventHandler
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.login.LoginEvent
import com.obvovik.app.feature.login.fragment.LoginCellphoneFragment
import com.obvovik.app.feature.login.fragment.LoginCodeFragment
import com.obvovik.app.feature.register.activity.RegisterInfoActivity
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Phone-number login: a pager with the number page and the code page (moved by
 * LoginCellphoneEventHandler); the login answer opens the main page, the profile set-up or the
 * disabled-account page. Extra: key_login_for_add_account.
 */
class LoginCellphoneActivity : BaseViewBindingActivity<ActivityLoginCellphoneBinding>() {

    val binding: ActivityLoginCellphoneBinding
        get() = requireViewBinding()

    val unionUserLogin: Boolean by lazy { intent.getBooleanExtra("key_login_for_add_account", false) }

    val fragments: List<Fragment> by lazy {
        listOf<Fragment>(LoginCellphoneFragment(), LoginCodeFragment.newInstance(unionUserLogin))
    }

    override fun setupViews() {
        binding.viewPager.setPagingEnabled(false)
        // With two pages this keeps both alive, so the code page keeps its subscription and its
        // boxes while the number page shows.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = RegisterInfoActivity.PageAdapter(supportFragmentManager, fragments)
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: LoginEvent) {
                // Login answers tagged for another screen are ignored here.
                if (event.isNotFromThisRequestTag(this@LoginCellphoneActivity)) {
                    return
                }
                onLogin(event)
            }
        })
    }

    override fun setupEventHandler(): SimpleEventHandler = LoginCellphoneEventHandler(this)

    private fun onLogin(event: LoginEvent) {
        LoginActivity.onLogin(this, event.status, event.hasSetProfile, event.disableMessage, event.jsonData, "cellphone", unionUserLogin)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val pager = viewBinding?.viewPager
        // On the code page (item 1), back returns to the number page; on the number page, or
        // before the view exists, the activity closes as usual.
        if (pager != null && pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }
}
