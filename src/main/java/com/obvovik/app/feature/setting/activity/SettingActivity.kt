package com.obvovik.app.feature.setting.activity

import android.content.Intent
import apiurls.ApiUrls
import app.binding.ActivitySettingBinding
import app.handler.SettingUserExtendHandler
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.temp.UserExtendEvent
import com.obvovik.app.feature.setting.notification.NotificationSettingActivity
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest

/**
 * The settings page: account management, notifications, beauty, and the invite code entry that
 * the user's extend info (SettingUserExtendHandler) shows or hides.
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
        binding.clNotification.setOnClickListener {
            startActivity(Intent(this, NotificationSettingActivity::class.java))
        }
        binding.tvBeauty.setOnClickListener {
            startActivity(Intent(this, SettingBeautyActivity::class.java))
        }
        binding.tvInviteCode.setOnClickListener {
            startActivity(Intent(this, InviteCodeEditActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // The invite entry follows the extend info, which changes once a code is bound.
        val request = JsonEventRequest(Any(), UserExtendEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.USER_EXTEND)
        request.enqueue()
    }

    override fun setupEventHandler(): SimpleEventHandler = SettingUserExtendHandler(this)
}
