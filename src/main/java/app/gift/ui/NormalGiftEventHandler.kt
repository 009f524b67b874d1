/*
 * Feeds gift list events into a normal gift fragment on the main thread. Every list event,
 * whatever its request tag, replaces the fragment's normalGifts and passes the same list to
 * updateGifts. Select events are ignored.
 */
package app.gift.ui

import com.obvovik.app.event.gift.GiftListEvent
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.fragment.NormalGiftFragment
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class NormalGiftEventHandler(private val fragment: NormalGiftFragment) :
    SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiftListEvent) {
        fragment.normalGifts = event.normalNormalGifts
        fragment.updateGifts(event.normalNormalGifts)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiftSelectEvent) {
        // Selecting a normal gift needs no handling here
    }

}
