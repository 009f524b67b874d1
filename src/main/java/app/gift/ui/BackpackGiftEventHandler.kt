/*
 * Drives a backpack gift fragment from event-bus events on the main thread. A list event switches
 * between the empty layout and the pager with its indicator. Only when the list is non-empty does
 * it copy the gifts into a new list, have the fragment build items from it and show them. Select
 * events are received but ignored.
 */
package app.gift.ui

import com.obvovik.app.event.gift.BackpackGiftListEvent
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.fragment.BackpackGiftFragment
import com.obvovik.app.feature.gift.model.BackpackGift
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.setGoneIf

internal class BackpackGiftEventHandler(private val fragment: BackpackGiftFragment) :
    SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BackpackGiftListEvent) {
        val empty = event.backpackList.size == 0
        fragment.binding().emptyLayout.root.setGoneIf(!empty)
        fragment.binding().viewPager.setGoneIf(empty)
        fragment.binding().magicIndicator.setGoneIf(empty)
        // Returning here leaves whatever items the hidden pager already holds untouched.
        if (empty) {
            return
        }
        val arrayList: MutableList<BackpackGift?> = ArrayList(
            event.backpackList.size
        )
        for (gift in event.backpackList) {
            arrayList.add(gift)
        }
        val items = fragment.createItems(arrayList)
        fragment.showItems(items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiftSelectEvent) {
        // Selecting a backpack gift needs no handling here
    }

}
