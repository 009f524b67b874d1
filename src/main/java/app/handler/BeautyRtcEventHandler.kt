/*
 * Closes the beauty settings screen when an RTC event arrives on the main thread. It first marks
 * the beauty state as changed, then stops local media, then finishes the activity.
 */
package app.handler

import com.obvovik.app.event.RTCEvent
import com.obvovik.app.feature.setting.activity.SettingBeautyActivity
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class BeautyRtcEventHandler(val activity: SettingBeautyActivity) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RTCEvent) {
        activity.beautyChanged.set(true)
        BytedanceManager.instance.stopLocalMedia()
        activity.finish()
    }
}
