package com.obvovik.app.feature.setting.activity

import android.content.Intent
import app.binding.ActivitySettingBinding
import app.handler.SettingUserExtendHandler
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.base.event.SimpleEventHandler

/**
 * The settings page: the account management entry, and the invite code entry that the user's
 * extend info (SettingUserExtendHandler) shows or hides.
 */
class SettingActivity : BaseViewBindingActivity<ActivitySettingBinding>() {

    val binding: ActivitySettingBinding
        get() = requireViewBinding()

    /** Set from the user's extend info. */
    var inviteCode: String? = null

    override fun setupViews() {
        binding.tvAccountManagement.setOnClickListener {
            startActivity(Intent(this, AccountManageActivity::class.java))
        }
    }

    override fun setupEventHandler(): SimpleEventHandler = SettingUserExtendHandler(this)
}
