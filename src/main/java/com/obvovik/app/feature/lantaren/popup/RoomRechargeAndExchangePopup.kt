package com.obvovik.app.feature.lantaren.popup

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import apiurls.ApiUrls
import app.utils.FragmentListAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.obvovik.amo.R
import com.obvovik.app.event.coin.CoinChargeEvent
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.feature.lantaren.entity.ExchangeGameCoinEvent
import com.obvovik.app.feature.lantaren.popup.recharge.RoomExchangeFragment
import com.obvovik.app.feature.lantaren.popup.recharge.RoomRechargeFragment
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.onClick

/**
 * Bottom popup of a voice room with two tabs: recharge (buy coin products) and exchange (coins
 * against game coins). It asks for the balance when it opens and again after a purchase or an
 * exchange; both tabs fill themselves from the CoinChargeEvent reply.
 */
class RoomRechargeAndExchangePopup(
    context: Context,
    val roomId: String,
) : BottomPopupView(context) {

    private val requestTag = Any()
    private lateinit var viewPager: ViewPager2
    private lateinit var tabs: List<TextView>

    override fun getImplLayoutId(): Int = R.layout.voice_room_recharge_exchange_popup

    override fun onCreate() {
        viewPager = popupImplView.findViewById(R.id.view_pager)
        tabs = listOf(
            popupImplView.findViewById(R.id.tv_tab_recharge),
            popupImplView.findViewById(R.id.tv_tab_exchange)
        )

        val args = bundleOf("type_room_id" to roomId)
        val fragments = listOf<Fragment>(
            RoomRechargeFragment().apply { arguments = Bundle(args) },
            RoomExchangeFragment().apply { arguments = Bundle(args) }
        )
        // The context must be a FragmentActivity: the pages live in its fragment manager.
        viewPager.adapter = FragmentListAdapter(context as FragmentActivity, fragments)
        // Both pages exist from the start, so each receives every balance reply.
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        tabs.forEachIndexed { index, tab ->
            tab.onClick { viewPager.currentItem = index }
        }
        selectTab(viewPager.currentItem)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requestBalance()
    }

    /**
     * Leaves the bus and drops the adapter, which removes the two page fragments from the
     * activity.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        viewPager.adapter = null
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
    }

    private fun requestBalance() {
        JsonEventRequest(requestTag, CoinChargeEvent::class.java).apply {
            requestData.requestUrl = ApiUrls.COIN_BALANCE
            enqueue()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        requestBalance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExchangeGameCoinEvent) {
        requestBalance()
    }

    companion object {
        /** Shows the popup over [activity], dimmed behind, and logs where it was opened [from]. */
        fun show(activity: FragmentActivity, roomId: String, from: String): RoomRechargeAndExchangePopup {
            AnalyticsTracker.getInstance().track(
                "all_popup_show",
                bundleOf("from_scenes" to "recharge", "from" to from, "room_id" to roomId)
            )
            val popup = RoomRechargeAndExchangePopup(activity, roomId)
            popup.popupInfo = PopupInfo().apply { l = true }
            popup.show()
            return popup
        }
    }
}
