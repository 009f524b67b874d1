/*
 * Bottom sheet that loads the products of one VIP type and starts buying the one the user picks.
 * onCreateView builds the views in code, binds PrivilegeDialogEventHandler to this sheet and sends
 * the product request; replies are handled by that handler. Each of the three pay buttons calls
 * buy(). buy() matches the selected product to its store details and asks the server for the pay
 * ways. All requests carry requestTag, so their replies can be told apart from those of other
 * screens.
 */
package com.obvovik.app.feature.myprivilege.dialog

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import adapter.VipProductAdapter
import apiurls.ApiUrls
import app.ui.BaseBottomSheetDialog
import appengine.BackendFactory
import com.android.billingclient.api.SkuDetails
import com.obvovik.app.event.myprivilege.PrivilegeProductData
import com.obvovik.app.event.myprivilege.data.bean.PrivilegeBean
import com.obvovik.app.events.chat.DismissType
import com.obvovik.app.feature.myprivilege.fragment.MemberExplainFragment
import io.reactivex.disposables.Disposable
import net.lucode.hackware.magicindicator.MagicIndicator
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.net.request.JsonEventRequest

/**
 * Bottom sheet selling one VIP type ("vipType"): lists its products with their prices, the user
 * picks one and buys it (the pay-way list decides between Google Play and third-party checkout).
 */
class AmoPrivilegeOpenVipDialog : BaseBottomSheetDialog() {

    /**
     * Identity object passed to every request of this sheet, so replies can be matched to it.
     */
    val requestTag = Any()

    /**
     * Each argument falls back to "" when missing; mVipType is sent with the product query.
     */
    val mVipType: String by lazy { arguments?.getString("vipType").orEmpty() }
    val mFrom: String by lazy { arguments?.getString("from").orEmpty() }
    private val toUid: String by lazy { arguments?.getString("toUid").orEmpty() }

    /** Views of the sheet: the privilege pages, the product list and the purchase buttons. */
    lateinit var binding: Views
    /**
     * Alias of binding. Reading either one before onCreateView throws, because binding is
     * lateinit.
     */
    val viewBinding: Views get() = binding

    var productAdapter: VipProductAdapter? = null
    var privilegeAdapter: PrivilegeAdapter? = null
    var productData: PrivilegeProductData? = null
    var loopDisposable: Disposable? = null
    var dismissType: DismissType? = null
    /** The pay way whose button is shown; "" for Google Play's. */
    var payWay: String = ""
    val mToUid: String get() = toUid

    /** Store details of the products, once queried; the one of the chosen product. */
    @JvmField
    var billingItems: List<SkuDetails>? = null
    /**
     * Read-only alias of billingItems, which stays null until store details are set.
     */
    val skuDetails: List<SkuDetails>? get() = billingItems
    var selectedSku: SkuDetails? = null

    /**
     * Created on first use from the application context. It needs the fragment to be attached,
     * since requireContext throws otherwise.
     */
    val googlePayHelper by lazy { GooglePayHelper(requireContext().applicationContext as Application) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Views(inflater.context)
        // The three buttons share one click path, so whichever pay button the user sees starts the
        // same buy().
        for (button in listOf(binding.purchaseNowButton, binding.payChatVipText, binding.payWhoLikesMeText)) {
            button.setOnClickListener { buy() }
        }
        AppEventBus.bindContainerAndHandler(this, PrivilegeDialogEventHandler(this))
        // Sent on every view creation, so a recreated view asks for the products again.
        requestProducts()
        return binding.root
    }

    override fun onDestroy() {
        // Disposes the subscription kept in loopDisposable, if any, so it does not outlive the
        // sheet.
        loopDisposable?.dispose()
        super.onDestroy()
    }

    private fun requestProducts() {
        val request = JsonEventRequest(requestTag, PrivilegeProductData::class.java)
        request.requestData.setRequestUrl(PRODUCTS_URL)
        request.requestData.addQueryData("vipType", mVipType)
        request.enqueue()
    }

    private fun buy() {
        // Nothing happens until the product adapter exists and has a selected product.
        val product = productAdapter?.selectedProduct ?: return
        // selectedSku stays null when no store details are loaded or none has the product's code;
        // the pay-way request is sent either way.
        selectedSku = billingItems?.firstOrNull { it.sku == product.productCode }
        val request = JsonEventRequest(requestTag, PayWayListEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.PAY_WAY_LIST)
        request.requestData.addQueryData("type", "vip")
        request.requestData.addQueryData("productId", product.productId)
        request.enqueue()
    }

    /**
     * Plain views built in code, in place of an inflated layout. Only the views added in init
     * appear on screen, stacked in that order.
     */
    class Views(context: android.content.Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val vpPrivilege = ViewPager2(context).apply { id = View.generateViewId() }
        val privilegeIndicator = MagicIndicator(context)
        val openVipRvMemberType = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val purchaseNowTag = TextView(context)
        val purchaseNowLabel = TextView(context)
        val purchaseNowButton = TextView(context)
        /**
         * openVipButtonPay and btnPurchase return purchaseNowButton itself, so a listener set
         * through any of the three names lands on the same view.
         */
        val openVipButtonPay get() = purchaseNowButton
        val btnPurchase get() = purchaseNowButton
        val btnPurchaseCard = TextView(context)
        val btnPurchaseAlt = TextView(context)
        val payChatVipText = TextView(context)
        val flPayChatVip = FrameLayout(context).apply { addView(payChatVipText) }
        val payWhoLikesMeText = TextView(context)
        val flPayWhoLikesMe = FrameLayout(context).apply { addView(payWhoLikesMeText) }

        init {
            // 16dp in pixels, for example 48 at a density of 3.0.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            root.setPadding(pad, pad, pad, pad)
            purchaseNowButton.setPadding(pad, pad, pad, pad)
            // The pager height is 240 * pad / 16, which is 240dp. At a density of 3.0, pad is 48
            // and the height is 720 px; at 1.5, pad is 24 and the height is 360 px.
            vpPrivilege.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 240 * pad / 16)
            for (view in listOf(vpPrivilege, privilegeIndicator, openVipRvMemberType, purchaseNowTag, purchaseNowLabel,
                    purchaseNowButton, flPayChatVip, flPayWhoLikesMe)) {
                root.addView(view)
            }
        }
    }

    /** The privilege pages: each privilege's explanation. */
    class PrivilegeAdapter(dialog: AmoPrivilegeOpenVipDialog, private val privileges: List<PrivilegeBean>, private val vipType: String) :
        FragmentStateAdapter(dialog) {
        override fun getItemCount() = privileges.size

        /**
         * FragmentStateAdapter calls this as pages are reached. Each page gets its own
         * MemberExplainFragment with that position's privilege and the VIP type.
         */
        override fun createFragment(position: Int): Fragment = MemberExplainFragment().apply {
            arguments = Bundle().apply {
                putSerializable("privilege", privileges[position])
                putString("vipType", vipType)
            }
        }
    }

    companion object {
        /** Sibling of the other /pay endpoints in ApiUrls. */
        @JvmField
        val PRODUCTS_URL: String = ApiUrls.DISCOUNT_PRODUCTS_URL.substringBeforeLast('/') + "/privilege-products"

        @JvmStatic
        @JvmOverloads
        fun show(vipType: String, from: String, toUid: String? = null) {
            // Does nothing when BackendFactory has no activity to host the sheet.
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                AmoPrivilegeOpenVipDialog().apply {
                    arguments = Bundle().apply {
                        putString("vipType", vipType)
                        putString("from", from)
                        // A null toUid is stored as null and read back as "" through orEmpty.
                        putString("toUid", toUid)
                    }
                }.show(activity.supportFragmentManager, AmoPrivilegeOpenVipDialog::class.simpleName)
            }
        }
    }
}
