package app.eltanor

import com.obvovik.app.event.gift.EltaNorListEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

//背包商城列表
class EltaNorListHandler : SimpleEventHandler() {

    /**
     * Receives EltaNorListEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EltaNorListEvent) {

    }

}
