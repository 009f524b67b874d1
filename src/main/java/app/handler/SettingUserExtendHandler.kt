/*
 * Applies a user-extend event to the settings screen on the main thread. It stores the custom
 * switch flag in preferences, keeps the invite code on the activity and shows the invite code view
 * according to entranceShow. It may also post a delayed chat loading task.
 */
package app.handler

import com.obvovik.app.event.temp.UserExtendEvent
import com.obvovik.app.feature.chat.controller.ChatLoadingController
import com.obvovik.app.feature.setting.activity.SettingActivity
import com.obvovik.base.event.SimpleEventHandler
import app.util2.AppHelpers
import app.util3.setVisibleIf
import prefs.PreferenceKeys
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * 个人设置 UserExtendEvent 事件处理
 */
class SettingUserExtendHandler(val activity: SettingActivity) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserExtendEvent) {
        // Only a value of exactly 1 turns the flag on, so 0, 2 or any other value stores false.
        PreferenceKeys.hasCustomSwitch = event.userExtendEntity.customSwitch == 1
        activity.inviteCode = event.userExtendEntity.inviteCode
        activity.binding.tvInviteCode.setVisibleIf(event.userExtendEntity.entranceShow)

        with(activity) {
            // The cached status is cast to Boolean, so a null or non-Boolean value throws here.
            // When it is true, the controller is posted on the content view to run 200 ms later.
            if (AppHelpers.getCachedGuideStatus() as Boolean) {
                binding.contentView.postDelayed(ChatLoadingController(this, 7), 200)
            }
        }
    }
}
