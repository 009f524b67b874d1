/*
 * Gift page for GiftType.VipGiftType that fills its gift store from the event bus. After the base
 * view setup, it binds a main-thread handler that reacts only to gift list events tagged
 * "key_lucky_gift_fragment2". The handler stores those gifts through GiftListUtils and refreshes
 * the page. onDestroy releases that type's store after the base teardown.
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

class LuckyGiftFragment : AbsGiftFragment2<Gift>() {
    val giftType = GiftType.VipGiftType

    override fun getType(): GiftType {
        return giftType
    }

    /**
     * NormalGiftFragment2 does not override this.
     */
    override fun needsRefresh() = false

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
                    if (event.isFromThisRequestTag("key_lucky_gift_fragment2")) {
                        // The third argument is false here and true in NormalGiftFragment2; what
                        // it changes is decided inside GiftListUtils.
                        GiftListUtils.setGifts(
                            giftType,
                            event.normalNormalGifts,
                            false
                        )
                        refreshGifts(null)
                    }
                }
            })
    }

    companion object
}
