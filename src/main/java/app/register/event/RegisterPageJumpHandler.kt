/*
 * Moves the register ViewPager one page back or forward whenever a JumpLoginInfoPageEvent arrives.
 */
package app.register.event

import com.obvovik.app.event.login.JumpLoginInfoPageEvent
import com.obvovik.app.feature.register.activity.RegisterInfoActivity
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterPageJumpHandler(private val activity: RegisterInfoActivity):SimpleEventHandler() {

    /**
     * Runs on the main thread because it changes the pager's current item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JumpLoginInfoPageEvent) {
        // When isBack is true, the pager steps to currentItem - 1, for example from 3 to 2.
        if(event.isBack) {
            activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem - 1
        } else {
            activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem + 1
        }
    }
}
