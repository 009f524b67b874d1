package com.obvovik.app.feature.lantaren.popup

import android.content.Context
import apiurls.ApiUrls
import app.binding.LantaRenCoinsDetailsBinding
import app.network.callback.CancelListener
import coin.log.CoinLogAdapter
import com.obvovik.amo.R
import com.obvovik.app.event.coin.CoinChargeEvent
import com.obvovik.app.event.coin.CoinsRecordEvent
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.base.net.request.JsonEventRequest
import com.lxj.xpopup.core.BottomPopupView
import ext.formatFloorTwoDecimals
import ext.makeGone
import ext.makeVisible
import org.greenrobot.eventbus.ThreadMode
import ui.onClick

class LantaRenCoinsDetailsPopup(context: Context) : BottomPopupView(context) {
    lateinit var viewbinding: LantaRenCoinsDetailsBinding

    /**
     * Lazy and held by the popup, so a repeated o() reuses the same adapter and its loaded items.
     */
    private val mAdapter by lazy {
        CoinLogAdapter()
    }

    /**
     * Starts at 1. It advances only when a response reports hasNext.
     */
    private var page = 1


    public override fun e() {
        super.e()
        // Pairs with k(this) in o(), so every o() should be balanced by one e().
        q00.b_2.b().n(this)
    }

    public override fun o() {
        // Guarded because o() may run more than once. The binding is created only once.
        if(!::viewbinding.isInitialized) {
            viewbinding = LantaRenCoinsDetailsBinding.bind(popupImplView)
        }
        mAdapter.P().setOnLoadMoreListener(CancelListener(this))
        viewbinding.coinHeader.tvCoinDetails.text = "Top Up"
        viewbinding.coinHeader.tvCoinDetails.onClick {
            e()
        }
        viewbinding.ivBack.onClick {
            e()
        }
        viewbinding.recyclerView.adapter = mAdapter
        q00.b_2.b().k(this)
        // The balance reply comes back as a CoinChargeEvent, handled below.
        JsonEventRequest(Any(),CoinChargeEvent::class.java).apply {
            requestData.requestUrl = ApiUrls.COIN_BALANCE
            enqueue()
        }

        RoomService.requestCoinsRecord(page)
    }

    @Suppress("UNUSED", "UNUSED_PARAMETER")
    @q00.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CoinsRecordEvent) {
        // Page 1 replaces the list. An empty page 1 shows the empty text and returns before
        // load-more state changes. Later pages append.
        if (page == 1) {
            if (event.items.isEmpty()) {
                viewbinding.recyclerView.makeGone()
                viewbinding.tvEmpty.makeVisible()
                return
            }
            mAdapter.X(event.items)
        } else {
            mAdapter.I(event.items)
        }
        if (event.hasNext) {
            page++
            mAdapter.P().f()
        } else {
            c7.a_2.g(mAdapter.P(), false, 1, null)
        }
    }

    @Suppress("UNUSED", "UNUSED_PARAMETER")
    @q00.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CoinChargeEvent) {
        viewbinding.coinHeader.tvCoinBalance.text = event.coinBalance.formatFloorTwoDecimals()
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.voice_room_coins_details_popup
    }

    companion object
}
