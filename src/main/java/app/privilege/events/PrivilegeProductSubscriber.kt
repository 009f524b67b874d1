/*
 * Receives PrivilegeProductData events through EventBus, with delivery forced onto the main
 * thread.
 */
package app.privilege.events

import com.obvovik.app.event.myprivilege.PrivilegeProductData
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivilegeProductSubscriber : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PrivilegeProductData) {
    }
}
