package com.obvovik.app.feature.myprivilege.dialog

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiurls.ApiUrls
import app.ui.BaseBottomSheetDialog
import appengine.BackendFactory
import com.android.billingclient.api.SkuDetails
import com.obvovik.app.event.myprivilege.PrivilegeProductData
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom sheet selling one VIP type ("vipType"): lists its products with their prices, the user
 * picks one and buys it (the pay-way list decides between Google Play and third-party checkout).
 */
class AmoPrivilegeOpenVipDialog : BaseBottomSheetDialog() {

    val requestTag = Any()

    val mVipType: String by lazy { arguments?.getString("vipType").orEmpty() }
    val mFrom: String by lazy { arguments?.getString("from").orEmpty() }
    private val toUid: String by lazy { arguments?.getString("toUid").orEmpty() }

    /** Views of the sheet: the product list and the purchase button with its label and tag. */
    lateinit var binding: Views

    var productAdapter: ProductAdapter? = null
    var productData: PrivilegeProductData? = null

    /** Store details of the products, once queried; the one of the chosen product. */
    @JvmField
    var billingItems: List<SkuDetails>? = null
    var selectedSku: SkuDetails? = null

    private var selected: ProductBean? = null
    private val googlePay by lazy { GooglePayHelper(requireContext().applicationContext as Application) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Views(inflater.context)
        val adapter = ProductAdapter()
        productAdapter = adapter
        binding.list.adapter = adapter
        binding.purchaseNowButton.setOnClickListener { buy() }
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: PrivilegeProductData) {
                if (event.isNotFromThisRequestTag(requestTag)) return
                productData = event
                adapter.items.clear()
                event.products?.let { adapter.items.addAll(it) }
                selected = adapter.items.firstOrNull()
                adapter.refresh()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: PayWayListEvent) {
                if (event.isNotFromThisRequestTag(requestTag)) return
                val product = selected ?: return
                val host = activity ?: return
                ThirdPayHelper.launchThirdPay(host, googlePay, selectedSku, product, event.payWayList, toUid, mFrom)
            }
        })
        requestProducts()
        return binding.root
    }

    private fun requestProducts() {
        val request = JsonEventRequest(requestTag, PrivilegeProductData::class.java)
        request.requestData.setRequestUrl(PRODUCTS_URL)
        request.requestData.addQueryData("vipType", mVipType)
        request.enqueue()
    }

    private fun buy() {
        val product = selected ?: return
        selectedSku = billingItems?.firstOrNull { it.sku == product.productCode }
        val request = JsonEventRequest(requestTag, PayWayListEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.PAY_WAY_LIST)
        request.requestData.addQueryData("type", "vip")
        request.requestData.addQueryData("productId", product.productId)
        request.enqueue()
    }

    class Views(context: android.content.Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val purchaseNowTag = TextView(context)
        val purchaseNowLabel = TextView(context)
        val purchaseNowButton = TextView(context)

        init {
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            root.setPadding(pad, pad, pad, pad)
            purchaseNowButton.setPadding(pad, pad, pad, pad)
            root.addView(list)
            root.addView(purchaseNowTag)
            root.addView(purchaseNowLabel)
            root.addView(purchaseNowButton)
        }
    }

    inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: MutableList<ProductBean> = ArrayList()

        fun refresh() {
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad, pad, pad)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = items[position]
            val text = holder.itemView as TextView
            text.text = listOf(product.duration, product.priceInternational, product.tagText)
                .filter { it.isNotEmpty() }.joinToString("  ")
            text.isSelected = product === selected
            text.alpha = if (product === selected) 1f else 0.6f
            text.setOnClickListener {
                selected = product
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /** Sibling of the other /pay endpoints in ApiUrls. */
        @JvmField
        val PRODUCTS_URL: String = ApiUrls.DISCOUNT_PRODUCTS_URL.substringBeforeLast('/') + "/privilege-products"

        @JvmStatic
        @JvmOverloads
        fun show(vipType: String, from: String, toUid: String? = null) {
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                AmoPrivilegeOpenVipDialog().apply {
                    arguments = Bundle().apply {
                        putString("vipType", vipType)
                        putString("from", from)
                        putString("toUid", toUid)
                    }
                }.show(activity.supportFragmentManager, AmoPrivilegeOpenVipDialog::class.simpleName)
            }
        }
    }
}
