package com.obvovik.app.feature.videocall.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBottomSheetDialog
import appengine.BackendFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.event.voicecall.BuyCardListEvent
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.feature.voicecall.data.VoiceCallData
import com.obvovik.app.router.Router
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.net.request.JsonEventRequest
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiurls.ApiUrls
import app.purchase.PurchaseResultListener
import app.rallatro.RallaTroEventSubscriber
import call.charge.ProductChargeAdapter
import effect.EffectEngine
import network.EventRequestFactory

/**
 * Shown when a call (voice or video, "callType") cannot start for lack of coins: explains it and
 * leads to the recharge page; it offers the call cards (call time) of call/card-list, bought through
 * the pay ways (Google Play). [currentChatUid] is the user of the open chat, whose call the sheet
 * is about.
 */
class RallaTroBottomSheetDialog : BaseBottomSheetDialog() {

    val callType: String by lazy { arguments?.getString("callType").orEmpty() }
    val source = MutableLiveData<String>()
    val requestTag = Any()
    val googlePayHelper by lazy { GooglePayHelper(requireActivity().application) }

    /** The call cards offered (RallaTroEventSubscriber fills them in), and whether one is being bought. */
    var buyCardEvent: BuyCardListEvent? = null
    var productAdapter: ProductChargeAdapter? = null
    var paying = false
    val voiceCallFlag = MutableLiveData<Boolean>()

    /** Whom a bought card's call time is for: the user of the open chat. */
    val channel = MutableLiveData<String>()
    private val reason: String by lazy { arguments?.getString("reason").orEmpty() }

    /** Store details of the call-charge products, once queried; the one of the chosen product. */
    var skuDetails: List<SkuDetails>? = null
    var selectedSku: SkuDetails? = null

    /** The sheet's price hint of the chosen product. */
    lateinit var binding: Views

    class Views(context: android.content.Context) {
        val tvPriceHint = TextView(context)
        val recyclerview = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    }

    /** The store's details of the offered cards, for buying them (handleBillingResult keeps them). */
    fun updateProductCodes(codes: List<String>) {
        googlePayHelper.querySkuDetails(SkuDetailsParams.newBuilder().setSkusList(codes).setType("inapp").build(), PurchaseResultListener(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(pad, pad, pad, pad)
        val message = TextView(context)
        message.text = if (reason == "coinNotEnough") {
            "You don't have enough coins for this ${if (callType == "videoCall") "video" else "voice"} call."
        } else {
            "Get more coins to keep calling."
        }
        column.addView(message)
        val recharge = TextView(context)
        recharge.text = "Recharge"
        recharge.setPadding(0, pad, 0, 0)
        recharge.setOnClickListener {
            activity?.let { Router.getInstance().openDiscountProducts(it, source.value.orEmpty()) }
            dismissAllowingStateLoss()
        }
        column.addView(recharge)
        binding = Views(context)
        column.addView(binding.recyclerview)
        column.addView(binding.tvPriceHint)
        val buy = TextView(context)
        buy.text = "Buy"
        buy.setOnClickListener {
            val product = productAdapter?.selectedProduct ?: return@setOnClickListener
            paying = true
            val request = JsonEventRequest(requestTag, PayWayListEvent::class.java)
            EffectEngine.addPostData(request, "type", "callCard", "productId", product.productId).setRequestUrl(ApiUrls.PAY_WAY_LIST)
            request.enqueue()
        }
        column.addView(buy)
        source.value = arguments?.getString("from").orEmpty()
        channel.value = currentChatUid
        voiceCallFlag.value = callType == "voiceCall"
        AppEventBus.bindContainerAndHandler(this, RallaTroEventSubscriber(this))
        val request = EventRequestFactory.create(requestTag, "requestTag", requestTag, BuyCardListEvent::class.java)
        request.requestData.setRequestUrl(VoiceCallData.CALL_PARAMS_URL.substringBeforeLast('/') + "/card-list").addQueryData("type", callType)
        request.enqueue()
        return column
    }

    companion object {
        const val DEFAULT_OPTION = "default"

        /** The store's details of the call-charge products: kept when the query succeeded. */
        @JvmStatic
        fun handleBillingResult(dialog: RallaTroBottomSheetDialog, result: BillingResult, list: List<SkuDetails>?) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                dialog.skuDetails = list
            }
        }

        /** Uid of the user whose chat is open, or "". */
        @JvmStatic
        var currentChatUid: String = ""

        @JvmStatic
        fun show(callType: String, from: String, option: String, reason: String, pageName: String) {
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                RallaTroBottomSheetDialog().apply {
                    arguments = Bundle().apply {
                        putString("callType", callType)
                        putString("from", from)
                        putString("option", option)
                        putString("reason", reason)
                        putString("pageName", pageName)
                    }
                }.show(activity.supportFragmentManager, RallaTroBottomSheetDialog::class.simpleName)
            }
        }
    }
}
