package recharge

import com.obvovik.app.event.coin.CoinChargeEvent
import com.obvovik.app.feature.lantaren.popup.recharge.RoomRechargeFragment
import com.obvovik.base.event.SimpleEventHandler
import ext.formatFloorTwoDecimals
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fills the recharge tab from each balance reply: the coin balance in the header and the product
 * grid, keeping the product the user had selected (else selecting the first one).
 */
class RoomRechargeEventHandler(private val fragment: RoomRechargeFragment) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CoinChargeEvent) {
        fragment.coinChargeEvent = event
        fragment.headerBinding.tvCoins.text = event.coinBalance.formatFloorTwoDecimals()

        val selectedCode = fragment.adapter.data.firstOrNull { it.isSelect }?.productCode
        val products = event.productList.toMutableList()
        products.forEach { it.isSelect = it.productCode == selectedCode }
        if (products.none { it.isSelect }) {
            products.firstOrNull()?.isSelect = true
        }
        fragment.adapter.setList(products)
    }
}
