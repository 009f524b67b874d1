/*
 * Closes the ReachIntimacyActivity on the main thread whenever a DepthSendGiftEvent is posted. The
 * event's contents are never read.
 */
package app.chat.listener

import com.obvovik.app.event.chat.relationship.DepthSendGiftEvent
import com.obvovik.app.feature.chat.activity.ReachIntimacyActivity
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 事件处理器
 */
class DepthSendGiftEventHandler(private val activity: ReachIntimacyActivity) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DepthSendGiftEvent) {
        activity.finish()
    }
}
