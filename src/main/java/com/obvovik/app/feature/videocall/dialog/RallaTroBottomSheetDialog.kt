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
import com.obvovik.app.router.Router

/**
 * Shown when a call (voice or video, "callType") cannot start for lack of coins: explains it and
 * leads to the recharge page. [currentChatUid] is the user of the open chat, whose call the sheet
 * is about.
 */
class RallaTroBottomSheetDialog : BaseBottomSheetDialog() {

    val callType: String by lazy { arguments?.getString("callType").orEmpty() }
    val source: String by lazy { arguments?.getString("from").orEmpty() }
    private val reason: String by lazy { arguments?.getString("reason").orEmpty() }

    /** Store details of the call-charge products, once queried; the one of the chosen product. */
    var skuDetails: List<SkuDetails>? = null
    var selectedSku: SkuDetails? = null

    /** The sheet's price hint of the chosen product. */
    lateinit var binding: Views

    class Views(context: android.content.Context) {
        val tvPriceHint = TextView(context)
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
            activity?.let { Router.getInstance().openDiscountProducts(it, source) }
            dismissAllowingStateLoss()
        }
        column.addView(recharge)
        binding = Views(context)
        column.addView(binding.tvPriceHint)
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
