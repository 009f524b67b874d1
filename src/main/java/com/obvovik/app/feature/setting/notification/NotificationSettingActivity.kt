/*
 * Shows the notification setting screen. Listeners are wired once at creation, while onResume
 * re-reads the push state each time the screen returns. It syncs the switch, toggles the overlay
 * and guide views by the same flag, and reports an event when the state went from off to on since
 * the previous resume.
 */
package com.obvovik.app.feature.setting.notification

import android.os.Bundle
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import databinding.ActivityNotificationSettingBinding
import listeners.IndexedClickListener
import push.CashPrizePush
import settings.NotificationSwitchListener
import app.ui.ToolbarActivity
import app.util3.AppUtils

class NotificationSettingActivity : ToolbarActivity() {

    private val mViewBinding by lazy { ActivityNotificationSettingBinding.inflate(layoutInflater) }

	/**
	 * Starts true, so the first onResume never reports; the event can fire only after some resume
	 * has seen notifications off.
	 */
	private var lastNotificationEnabled = true

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)

        setLightStatusBar()
        setContentView(mViewBinding.rootView)
        init()
    }

    private fun init() {
        initToolbar()
        setTitle(getString(R.string.setting_notification_title))

        val viewBinding = mViewBinding
        viewBinding.switchNotification.setOnCheckedChangeListener(NotificationSwitchListener(this))
        viewBinding.viewOverlay.setOnClickListener(ChatClickHandler.OVERLAY_CLICK_LISTENER)
        viewBinding.llGuide.setOnClickListener(IndexedClickListener(this, 17))
    }

    override fun onResume() {
        super.onResume()

        val viewBinding = mViewBinding

        // This is read in onResume rather than init so that the screen reflects changes made while
        // it was in the background.
        val isEnabled = CashPrizePush(this).isNotificationEnabled()
        viewBinding.switchNotification.isChecked = isEnabled
        // Both views take the same flag as the switch, so they change together with it.
        AppUtils.setGone(viewBinding.viewOverlay, isEnabled)
        AppUtils.setGone(viewBinding.llGuide, isEnabled)
		// 仅在通知由关闭变为开启时上报事件
		if (lastNotificationEnabled == false && isEnabled == true) {
			val bundle = AppUtils.createBundle("open_notification")
			AppUtils.withString(bundle, "page", "setting")
			bundle.send()
		}
		lastNotificationEnabled = isEnabled
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
