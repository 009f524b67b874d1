/*
 * Event-bus handler that hands each LikesListEvent to the given LikesListPresenter, delivered on
 * the main thread as its Subscribe annotation requests.
 */
package app.likeslist

import org.greenrobot.eventbus.Subscribe
import com.obvovik.app.event.like.LikesListEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.ThreadMode

class LikesListEventSubscriber(private val listPresenter: LikesListPresenter) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikesListEvent) {
        listPresenter.onListEvent(event)
    }
}
