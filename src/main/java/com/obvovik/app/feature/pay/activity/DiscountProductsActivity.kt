/*
 * Activity that lists discounted products and starts payment for the one the user taps. The view
 * model loads the products on create and on swipe refresh, and each reply's product groups are
 * flattened into one list for the adapter. buy() remembers the product and asks for its pay ways
 * under requestTag. The matching PayWayListEvent then hands that product and the pay ways to
 * ThirdPayHelper, together with a Google Play helper. CloseDiscountPageHandler is bound next to
 * the handler returned here.
 */
package com.obvovik.app.feature.pay.activity

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import apiurls.ApiUrls
import app.binding.SimpleRecyclerBinding
import com.obvovik.app.base.mvvm.BaseViewModelActivity
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.app.feature.pay.vm.DiscountProductsViewModel
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import kp.CloseDiscountPageHandler
import kp.DiscountProductsAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Discounted products page ("from" extra): lists the products of the current discount; tapping
 * one asks for its pay ways and starts the payment. Closed by CloseDiscountProductPageEvent.
 */
class DiscountProductsActivity : BaseViewModelActivity<SimpleRecyclerBinding, DiscountProductsViewModel>() {

    val requestTag = Any()

    /** Set once the server closed the discount; the page is finishing then. */
    val pageClosed: Lazy<AtomicBoolean> = lazy { AtomicBoolean(false) }

    val fromScene: String by lazy { intent.getStringExtra("from").orEmpty() }

    private val adapter by lazy {
        DiscountProductsAdapter(object : DiffUtil.ItemCallback<ProductBean>() {
            // Items match by productId, but contents count as the same only for the same instance,
            // so every refreshed object is rebound even when its fields are equal.
            override fun areItemsTheSame(old: ProductBean, new: ProductBean) = old.productId == new.productId
            override fun areContentsTheSame(old: ProductBean, new: ProductBean) = old === new
        }, this)
    }
    private var chosen: ProductBean? = null
    private val googlePay by lazy { GooglePayHelper(application) }

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel?.requestDiscountProducts() }
    }

    override fun setupLiveData() {
        viewModel?.productsLiveData?.observe(this) { event ->
            viewBinding?.swipeRefresh?.isRefreshing = false
            // Example: two groups with 2 and 3 products give one list of 5, and a group whose
            // products are null adds none.
            adapter.submitList(event?.list?.flatMap { it.products.orEmpty() })
        }
    }

    override fun setupEventHandler(): SimpleEventHandler {
        AppEventBus.bindContainerAndHandler(this, CloseDiscountPageHandler(this))
        return object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: PayWayListEvent) {
                // Pay-way replies to other screens' requests are ignored.
                if (event.isNotFromThisRequestTag(requestTag)) {
                    return
                }
                // chosen is the last product passed to buy(). If two products are tapped quickly,
                // each reply starts payment for the later one.
                val product = chosen ?: return
                ThirdPayHelper.launchThirdPay(this@DiscountProductsActivity, googlePay, null, product, event.payWayList, "", fromScene)
            }
        }
    }

    override fun launchRequestWhenCreate() {
        viewModel?.requestDiscountProducts()
    }

    fun buy(product: ProductBean) {
        chosen = product
        val request = JsonEventRequest(requestTag, PayWayListEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.PAY_WAY_LIST)
        // The type "discount" is sent with the product id of the tapped product.
        request.requestData.addQueryData("type", "discount")
        request.requestData.addQueryData("productId", product.productId)
        request.enqueue()
    }
}
