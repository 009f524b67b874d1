/*
 * Shows a three-column grid of coin recharge products below a header, and starts a Google Play
 * purchase for the selected product. Tapping a product makes it the only selected item. The
 * recharge button logs an analytics event, then launches billing for each selected product. The
 * agreement link reads the coinChargeEvent field, which starts as null, so the link does nothing
 * until something sets that field. The header's details button opens a coins detail popup.
 */
package com.obvovik.app.feature.lantaren.popup.recharge

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import appengine.AppManager
import analytics.AnalyticsTracker
import com.lxj.xpopup.core.BasePopupView
import com.obvovik.app.event.coin.CoinChargeEvent
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.feature.lantaren.popup.LantaRenCoinsDetailsPopup
import com.obvovik.app.router.Router
import com.obvovik.base.event.AppEventBus
import databinding.VoiceRoomRechargeBinding
import app.binding.LantaRenRechargeHeaderBinding
import app.fragment.LazyLoadFragment
import com.lxj.xpopup.core.PopupInfo
import recharge.RechargeProductAdapter
import recharge.RoomRechargeEventHandler
import ui.onClick

class RoomRechargeFragment : LazyLoadFragment() {

    companion object{
    }

    val binding by lazy {
        VoiceRoomRechargeBinding.inflate(layoutInflater, container, false)
    }
    val headerBinding by lazy {
        LantaRenRechargeHeaderBinding.inflate(layoutInflater, binding.recyclerView, false)
    }
    val googlePay by lazy {
        GooglePayHelper(AppManager.getInstance().application as Application).apply {
            successCallback = null
            failureCallback = null
        }
    }
    var coinChargeEvent: CoinChargeEvent? = null

    /**
     * Keeps a single selection: every item is cleared before the tapped one is set, then the whole
     * list is redrawn. For example, tapping position 2 after position 0 leaves only position 2
     * selected.
     */
    val adapter = RechargeProductAdapter().apply {
        setOnItemClickListener { _, _, pos ->
            data.forEach {
                it.isSelect = false
            }
            data[pos].isSelect = true
            notifyDataSetChanged()
        }
    }

    /**
     * Falls back to an empty string when the argument is missing, so roomId is never null.
     */
    val roomId by lazy { arguments?.getString("type_room_id")?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter.setHeaderView(headerBinding.root)
        binding.recyclerView.adapter = adapter
        // Passes this fragment to a RoomRechargeEventHandler through the app event bus.
        AppEventBus.bindContainerAndHandler(this, RoomRechargeEventHandler(this@RoomRechargeFragment))
        // Registers the billing helper to observe this fragment's lifecycle.
        lifecycle.addObserver(googlePay)

        binding.tvRecharge.onClick {
            AnalyticsTracker.getInstance().track("all_page_btn_click", bundleOf("page_type" to "recharge", "btn_type" to "recharge_now", "func_type" to "voice_room_share")
                .apply {
                    roomId?.let {
                        putString("room_id", roomId)
                    }
                })
            // Nothing happens while the fragment has no activity, and no billing starts when no
            // product is selected.
            activity?.let { activity ->
                adapter.data.forEach {
                    if (it.isSelect) {
                        googlePay.querySkuDetailsAndLaunchBilling(activity, fromScene = "voice_room", bean = it)
                    }
                }
            }
        }
        binding.tvVrChatAgree.onClick {
            // The agreement page opens only after a charge event with a non-null agreeUrl has been
            // stored.
            context?.let { context ->
                coinChargeEvent?.agreeUrl?.let {
                    Router.getInstance().openWeb(context, it)
                }
            }
        }

        headerBinding.tvCoinDetails.onClick {
            context?.let { context ->
                val popupConfig = PopupInfo()
                // The popup is destroyed when dismissed, so each tap builds a new instance.
                popupConfig.isDestroyOnDismiss = true
                popupConfig.k = false
                popupConfig.i = false
                val popupView: BasePopupView = LantaRenCoinsDetailsPopup(context)
                popupView.popupInfo = popupConfig
                popupView.show()
            }
        }

    }
}
