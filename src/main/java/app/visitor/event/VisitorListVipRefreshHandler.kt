/*
 * Refreshes the visitor list screen on the main thread when a UserOpenVipRefreshEvent arrives,
 * first the binding and then the adapter's data.
 */
package app.visitor.event

import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.feature.visitor.VisitorListActivity
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitorListVipRefreshHandler(private val activity: VisitorListActivity):SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserOpenVipRefreshEvent) {
        activity.binding.refresh()
        activity.adapter.reload()
    }
}
