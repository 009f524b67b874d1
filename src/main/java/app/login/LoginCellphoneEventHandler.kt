/*
 * Moves the LoginCellphoneActivity pager between the phone entry page and the code page in
 * response to bus events delivered on the main thread.
 */
package app.login

import com.obvovik.app.event.login.LoginCellphoneClickNextEvent
import com.obvovik.app.event.login.LoginCodeClickBackEvent
import com.obvovik.app.feature.login.activity.LoginCellphoneActivity
import com.obvovik.app.feature.login.fragment.LoginCellphoneFragment
import com.obvovik.app.feature.login.fragment.LoginCodeFragment
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class LoginCellphoneEventHandler(
    val activity: LoginCellphoneActivity
) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginCellphoneClickNextEvent) {
        // The pager advances only while the phone fragment is showing, so a repeated next event on
        // the code page is ignored; e.g. a current item of 0 holding the phone page becomes 1.
        if (activity.fragments[activity.binding.viewPager.currentItem] is LoginCellphoneFragment) {
            activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem + 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginCodeClickBackEvent) {
        // The pager steps back by one only from the code page, mirroring the guard on the next
        // event.
        if (activity.fragments[activity.binding.viewPager.currentItem] is LoginCodeFragment) {
            activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem - 1
        }
    }
}
