/*
 * Shows the user's coin balance and a paged list of coin records in a bottom popup. `onCreate`
 * binds the layout once, registers with EventBus, and requests the balance plus the current page
 * of records. Both responses come back as EventBus events on the main thread, where the balance
 * fills the header and the records fill the adapter. Load-more requests whatever page `page`
 * holds, and the subscription is dropped in `onDismiss`.
 */
package com.obvovik.app.feature.lantaren.popup

import android.content.Context
import apiurls.ApiUrls
import app.binding.LantaRenCoinsDetailsBinding
import app.util3.makeGone
import app.util3.makeVisible
import coin.log.CoinLogAdapter
import com.obvovik.amo.R
import com.obvovik.app.event.coin.CoinChargeEvent
import com.obvovik.app.event.coin.CoinsRecordEvent
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.base.net.request.JsonEventRequest
import com.lxj.xpopup.core.BottomPopupView
import ext.formatFloorTwoDecimals
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.onClick

class LantaRenCoinsDetailsPopup(context: Context) : BottomPopupView(context) {
    lateinit var viewbinding: LantaRenCoinsDetailsBinding

    /**
     * Lazy and held by the popup, so a repeated onCreate() reuses the same adapter and its loaded items.
     */
    private val mAdapter by lazy {
        CoinLogAdapter()
    }

    /**
     * Next page to request, starting at 1. It advances only after a page reports `hasNext` and is
     * never reset, so a repeated `onCreate` requests the current page again.
     */
    private var page = 1


    override fun onDismiss() {
        super.onDismiss()
        // Pairs with register(this) in onCreate().
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate() {
        // Guarded because onCreate() may run more than once. The binding is created only once.
        if(!::viewbinding.isInitialized) {
            viewbinding = LantaRenCoinsDetailsBinding.bind(popupImplView)
        }
        // `page` is read when load-more fires, not when the listener is set.
        mAdapter.loadMoreModule.setOnLoadMoreListener { RoomService.requestCoinsRecord(page) }
        viewbinding.coinHeader.tvCoinDetails.text = "Top Up"
        viewbinding.coinHeader.tvCoinDetails.onClick {
            dismiss()
        }
        viewbinding.ivBack.onClick {
            dismiss()
        }
        viewbinding.recyclerView.adapter = mAdapter
        // EventBus rejects registering the same subscriber twice, so the guard lets `onCreate` run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Balance request, whose response is handled as a `CoinChargeEvent` by the handler below.
        JsonEventRequest(Any(),CoinChargeEvent::class.java).apply {
            requestData.requestUrl = ApiUrls.COIN_BALANCE
            enqueue()
        }

        RoomService.requestCoinsRecord(page)
    }

    @Suppress("UNUSED", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CoinsRecordEvent) {
        // An empty first page hides the list, shows the empty text and returns before the
        // load-more state is touched.
        if (page == 1) {
            if (event.items.isEmpty()) {
                viewbinding.recyclerView.makeGone()
                viewbinding.tvEmpty.makeVisible()
                return
            }
            mAdapter.setList(event.items)
        } else {
            mAdapter.addData(event.items)
        }
        // Example: page 1 with `hasNext` makes `page` 2 and completes load-more. Page 2 without
        // `hasNext` ends load-more and leaves `page` at 2.
        if (event.hasNext) {
            page++
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    @Suppress("UNUSED", "UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CoinChargeEvent) {
        viewbinding.coinHeader.tvCoins.text = event.coinBalance.formatFloorTwoDecimals()
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.voice_room_coins_details_popup
    }

    companion object
}
