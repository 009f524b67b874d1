/*
 * Subscribes to GiftSelectEvent on the main thread and takes no action on it.
 */
package app.eltanor

import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

//礼物选择事件处理
class GiftSelectHandler : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiftSelectEvent) {

    }

}
