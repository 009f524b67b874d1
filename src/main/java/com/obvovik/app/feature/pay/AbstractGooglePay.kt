package com.obvovik.app.feature.pay

import androidx.lifecycle.DefaultLifecycleObserver
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Google Play billing connection shared by the pay helpers: connects on creation (and again when
 * a query finds it disconnected), remembers the product being bought and the store details it
 * has seen, and hands every purchased item to [reportPurchase] for server verification.
 */
abstract class AbstractGooglePay(application: Application) : DefaultLifecycleObserver {

    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, list -> onPurchasesUpdated(result, list) }
    private val purchasesResponseListener = PurchasesResponseListener { result, list -> onQueryPurchasesResponse(result, list) }

    private val client: BillingClient = BillingClient.newBuilder(application)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    private val launching = AtomicBoolean(false)

    /** Store details as JSON by product code, so a later verification can send price and currency. */
    val skuDetailsCache: Lazy<SharedPreferences> = lazy {
        application.getSharedPreferences("google_pay_sku_details", Context.MODE_PRIVATE)
    }

    /** The product of the billing flow in progress. */
    var currentProduct: ProductBean? = null

    /** Store details of the billing flow in progress; kept in [skuDetailsCache] as well. */
    var currentSkuDetails: SkuDetails? = null
        set(value) {
            field = value
            value?.let { cacheSkuDetails(listOf(it)) }
        }

    /** Called after a billing flow ends with purchased items. */
    var successCallback: (() -> Unit)? = null

    /** Called with the response code when a billing flow fails or is cancelled. */
    var failureCallback: ((Int) -> Unit)? = null

    val billingReady: Boolean
        get() = client.isReady

    init {
        connect(null)
    }

    fun billingClient(): BillingClient? = client

    /** Set while a billing flow is open; cleared when its purchase update arrives. */
    fun launchingFlag(): AtomicBoolean = launching

    /** Run once the connection in progress is set up (a second startConnection while connecting fails). */
    private val whenReady = ArrayList<() -> Unit>()

    private fun connect(onReady: (() -> Unit)?) {
        onReady?.let { whenReady.add(it) }
        if (client.connectionState == BillingClient.ConnectionState.CONNECTING) {
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    return
                }
                // Purchases left unverified by an earlier run are reported again.
                client.queryPurchasesAsync(BillingClient.SkuType.INAPP, purchasesResponseListener)
                val ready = whenReady.toList()
                whenReady.clear()
                ready.forEach { it() }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /** Queries store details, connecting first when needed; the details found are cached. */
    fun querySkuDetails(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val query = {
            client.querySkuDetailsAsync(params) { result, list ->
                if (list != null) {
                    cacheSkuDetails(list)
                }
                listener.onSkuDetailsResponse(result, list)
            }
        }
        if (client.isReady) {
            query()
        } else {
            connect(query)
        }
    }

    private fun cacheSkuDetails(list: List<SkuDetails>) {
        val editor = skuDetailsCache.value.edit()
        for (details in list) {
            editor.putString(details.sku, details.originalJson)
        }
        editor.apply()
    }

    open fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<out Purchase?>) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        for (purchase in list) {
            if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                reportPurchase(purchase, null, null)
            }
        }
    }

    open fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<out Purchase?>?) {
        launching.set(false)
        val code = billingResult.responseCode
        if (code != BillingClient.BillingResponseCode.OK || list.isNullOrEmpty()) {
            failureCallback?.invoke(code)
            return
        }
        for (purchase in list) {
            if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }
            val details = currentSkuDetails?.takeIf { purchase.skus.contains(it.sku) }
            val product = currentProduct?.takeIf { purchase.skus.contains(it.productCode) }
            reportPurchase(purchase, details, product)
        }
        successCallback?.invoke()
    }

    /** Sends a purchased item to the server for verification (and consumption once confirmed). */
    abstract fun reportPurchase(purchase: Purchase, skuDetails: SkuDetails?, bean: ProductBean?)
}
