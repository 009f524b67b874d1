package handler

import com.obvovik.app.event.coin.PayProductPrepareEvent
import com.obvovik.app.feature.web.fragment.CommonWebDialog
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * CommonWebDialog's bus subscriber. As Web2FragmentTranslucent's does, it takes the prepay answers
 * (PayProductPrepareEvent) of the dialog's own requests (requestLock) and does nothing more with them.
 */
class EventBusHandler(val dialog: CommonWebDialog) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayProductPrepareEvent) {
        if (event.isNotFromThisRequestTag(dialog.requestLock)) {
            return
        }
    }
}
