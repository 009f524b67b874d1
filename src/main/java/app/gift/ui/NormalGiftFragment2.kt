/*
 * Gift page built like LuckyGiftFragment, but using the request tag "key_normal_gift_fragment2".
 * After the base view setup, it binds a main-thread handler that stores gifts from matching list
 * events through GiftListUtils and refreshes the page. onDestroy releases the store after the base
 * teardown.
 */
package app.gift.ui

import android.os.Bundle
import android.view.View
import app.gift.GiftListUtils
import app.gift.GiftType
import com.obvovik.app.event.gift.GiftListEvent
import com.obvovik.app.feature.gift.fragment.AbsGiftFragment2
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NormalGiftFragment2 : AbsGiftFragment2<Gift>() {
    /**
     * The store filled by setGifts and released in onDestroy is the one for CommonGiftType.
     */
    val giftType = GiftType.CommonGiftType

    override fun getType(): GiftType {
        return giftType
    }

    override fun onDestroy() {
        super.onDestroy()
        GiftListUtils.storeFor(giftType).release()
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState)
        AppEventBus.bindContainerAndHandler(
            this,
            object : SimpleEventHandler() {
                @Subscribe(threadMode = ThreadMode.MAIN)
                fun onEvent(event: GiftListEvent) {
                    // Events with any other tag, such as the lucky page's, are skipped, so each
                    // page stores only its own list.
                    if (event.isFromThisRequestTag("key_normal_gift_fragment2")) {
                        GiftListUtils.setGifts(giftType, event.normalNormalGifts, true)
                        refreshGifts(null)
                    }
                }
            })
    }

    companion object
}
