/*
 * Drives Google Play in-app purchases on top of AbstractGooglePay. A purchase starts by querying
 * SKU details for a product and launching the billing flow. The billing callbacks then report
 * results to the server's pay-result endpoint and to analytics. reportPurchase asks the server to
 * verify a purchase and consumes its token once the server sets finishFlag. Failed results fall
 * back to RetryHandler, which asks the server to query the order for the product that
 * launchBillingFlow2 stored in currentProduct.
 */
package com.obvovik.app.feature.pay

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import analytics.AnalyticsTracker
import apiurls.ApiUrls
import appengine.ToastUtil
import camera.Logger2
import java.util.Arrays as ArrayUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.srain.cube.request.FailData
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.base.event.NoReceiverJsonEvent
import com.obvovik.base.net.request.JsonEventRequest
import query.SkuQueryListener
import app.request.ResponseCallback
import app.util3.AppUtils
import userdata.UserData
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
class GooglePayHelper(application: Application): AbstractGooglePay(application) {

    /**
     * Sent as toUserId in the verification request. It is read when reportPurchase runs, so null
     * is sent if nothing set it before then.
     */
    var toUserId: String? = null
    /**
     * Sent as scene in the same verification request, with the same timing rule as toUserId.
     */
    var scene: String? = null

    private val tag = "GooglePayHelper"

    /**
     * Tag shared by the pay-result and verification requests of this instance; RetryHandler builds
     * its own fresh tag instead.
     */
    private val requestTag = Any()

    /**
     * Handles a purchases query result. On OK it emits one pay_complete analytics event per
     * purchased entry, carrying its JSON and first SKU. USER_CANCELED does nothing, and any other
     * code asks the server to query the order.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        list: MutableList<out Purchase?>
    ) {
        super.onQueryPurchasesResponse(billingResult, list)
        Logger2.debug(tag, "onQueryPurchasesResponse : resultCode ${billingResult.responseCode}")
        // Reading retryHandler creates the RetryHandler on first use through the lazy delegate.
        val retryHandler = retryHandler
        val purchaseList = list
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                //付款成功
                for (something in purchaseList) {

                    // Only non-null purchases whose purchaseState is 1 (PURCHASED) produce a
                    // pay_complete event; every other entry is skipped.
                    if (something?.purchaseState != 1){
                        continue
                    }
                    val bundle = Bundle()

                    something.originalJson?.let {
                        bundle.putString("purchase", it)
                    }

                    // Only the first SKU is reported, and skus[0] throws if the purchase has no
                    // SKUs.
                    something.skus[0]?.let {
                        bundle.putString("productCode", it)
                    }
                    // If the tracker has no callback, no event is sent.
                    AnalyticsTracker.getInstance().callback?.onEvent("pay_complete", bundle)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                //用户取消付款
            }

            else -> {
                retryHandler.retryOrderQuery()
            }
        }
    }

    /**
     * Handles the billing flow's result in three steps: it posts at most one report to
     * PAY_RESULT_REPORT, tracks pay_result with the code and its name, and may trigger an order
     * query. For example, code 1 (USER_CANCELED) with a null list sends code "1" with blank
     * orderId and orderHappenTime, and no retry follows.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<out Purchase?>?
    ) {
        super.onPurchasesUpdated(billingResult, list)
        Logger2.debug(tag, "onPurchasesUpdated : resultCode ${billingResult.responseCode}")
        val retryHandler = retryHandler
        val purchaseList = list
        val code = billingResult.responseCode
        // A null or empty list is treated as a failure whatever the code, so the report carries
        // only the code.
        if (purchaseList.isNullOrEmpty()) {
            //付款失败
            val strCode = code.toString()
            val request = JsonEventRequest(requestTag, NoReceiverJsonEvent::class.java)
            request.requestData.apply {
                addPostData("code", strCode)
                addPostData("orderId", "")
                addPostData("orderHappenTime", "")
                setRequestUrl(ApiUrls.PAY_RESULT_REPORT)
            }
            request.enqueue()
        } else {
            //付款成功
            val strCode = code.toString()
            // If the first purchase is null or has an empty orderId, the method returns here,
            // skipping the report, the pay_result event and the retry.
            val orderId = purchaseList[0]?.orderId.let {
                if (TextUtils.isEmpty(it)) {
                    null
                } else {
                    it
                }
            } ?: return
            // The first purchase is non-null here, because a null one would already have returned
            // above. A missing purchaseTime gives 0, so "0" is sent.
            val orderHappenTime = purchaseList[0]?.purchaseTime.toString()
            val request = JsonEventRequest(requestTag, NoReceiverJsonEvent::class.java)
            request.requestData.apply {
                addPostData("code", strCode)
                addPostData("orderId", orderId)
                addPostData("orderHappenTime", orderHappenTime)
                setRequestUrl(ApiUrls.PAY_RESULT_REPORT)
            }
            request.enqueue()
        }
        // Codes that responseCodeToName does not list give an empty codeDesc.
        val codeDesc = responseCodeToName(code)
        AnalyticsTracker.getInstance().trackEvent("pay_result", Bundle().apply {
            putInt("code", code)
            putString("codeDesc", codeDesc)
        })

        // A retry needs a code other than OK and a non-null list, so a null list never retries. An
        // empty list does retry unless the code is USER_CANCELED: code 6 (ERROR) with an empty
        // list reports "6", then queries the order.
        if (code != BillingClient.BillingResponseCode.OK
            && purchaseList != null) {
            //付款失败并且不是用户取消
            when (code) {
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    //用户取消付款
                }
                else -> {
                    //需要处理订单
                    retryHandler.retryOrderQuery()
                }
            }
        }
    }

    /**
     * Sends a purchase to GOOGLE_PAY_VERIFY with its token, product and price, and consumes it
     * once the server replies with finishFlag set. Purchases with zero or several SKUs are only
     * logged and dropped.
     */
    override fun reportPurchase(
        purchase: Purchase,
        skuDetails: SkuDetails?,
        bean: ProductBean?
    ) {
        if (purchase.skus.size != 1) {
            Logger2.debug(tag, "purchase skus size is not 1 : ${purchase.skus}")
            return
        }

        // This event is sent before verification, so it counts purchases that reach this point
        // rather than verified ones.
        val payCompleteEvent = AppUtils.createBundle("client_pay_complete")
        AppUtils.withString(payCompleteEvent, "pay_way", "google_pay")
        payCompleteEvent.send()

        // sortedMapOf keeps the keys in alphabetical order, so the query data is added in that
        // order.
        val params = sortedMapOf<String, Any?>()
        // The size check above guarantees exactly one SKU here.
        val productCode = purchase.skus[0] as String
        var skuDetails = skuDetails
        // Without passed details, they are rebuilt from JSON cached under the product code. A
        // missing or bad entry makes the cast or the SkuDetails constructor throw. The exception
        // is caught, and currency and price are then sent as null.
        if (skuDetails == null) {
            try {
                val value = skuDetailsCache.value as SharedPreferences
                val gsonString = value.getString(productCode, "")
                skuDetails = SkuDetails(gsonString ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        params["toUserId"] = toUserId
        params["scene"] = scene
        params["productCode"] = productCode
        params["packageName"] = purchase.packageName
        params["purchaseToken"] = purchase.purchaseToken
        params["currency"] = skuDetails?.priceCurrencyCode
        params["price"] = skuDetails?.price
        params["priceId"] = bean?.priceId

        val request = JsonEventRequest(requestTag, GooglePayEvent::class.java)
        request.requestData.apply {
            setRequestUrl(ApiUrls.GOOGLE_PAY_VERIFY)
            addQueryData(params)
        }
        request.setRequestFinishHandler(object : ResponseCallback<GooglePayEvent> {
            // A failed verification is only logged, and the purchase is left unconsumed.
            override fun onRequestFail(data: FailData?) {
                Logger2.warn(tag, data?.toString())
            }

            override fun onRequestFinish(data: GooglePayEvent) {
                if (data.finishFlag) {
                    // Consume the purchase once the server has confirmed it
                    val purchaseToken = purchase.purchaseToken
                    // If the client is missing or not ready, the consume is skipped without a log.
                    // The consume result itself is only logged.
                    if (billingClient()?.isReady == true) {
                        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
                        billingClient()?.consumeAsync(consumeParams) { consumeResult, _ ->
                            Logger2.debug(tag, "onConsumeResponse : resultCode ${consumeResult.responseCode}")
                        }
                    }
                }
            }
        })
        request.enqueue()
    }

    /**
     * Starts the Play purchase sheet for one product and returns the billing response code. A set
     * launchingFlag blocks a second launch and returns DEVELOPER_ERROR with a toast. Otherwise it
     * sets the flag, stores the product and details for later callbacks and RetryHandler, and
     * launches. This method never clears launchingFlag.
     */
    fun launchBillingFlow2(
        activity: Activity,
        skuDetails: SkuDetails,
        product: ProductBean,
    ): Int {
        AnalyticsTracker.getInstance().trackEvent("google_bill_service_state",
            Bundle().apply {
                putString("action", "launch")
            })

        // A client that is not ready is only tracked and logged; execution continues. The !!
        // throws if billingClient() returns null.
        if (!billingClient()!!.isReady) {
            AnalyticsTracker.getInstance().trackEvent("google_bill_service_state",
                Bundle().apply {
                    putString("action", "launch")
                    putString("result", "error")
                })
            Logger2.error("GooglePay", "launchBillingFlow: BillingClient is not ready")
        }
        val code: Int
        if (launchingFlag().get()) {
            ToastUtil.getInstance().showToast("The payment popup already exists")
            Logger2.error("GooglePay", "launchBillingFlow: payment popup is already exists")
            code = BillingClient.BillingResponseCode.DEVELOPER_ERROR

            AnalyticsTracker.getInstance().trackEvent("google_bill_service_state",
                Bundle().apply {
                    putString("action", "launch")
                    putString("result", "error")
                })
        } else {
            // From here the flag stays set, so every later call takes the DEVELOPER_ERROR branch
            // until other code clears it.
            launchingFlag().set(true)
            this.currentProduct = product
            currentSkuDetails = skuDetails
            val list = arrayListOf<SkuDetails?>(skuDetails)
            val uid = UserData.instance.uid
            val productId = product.productId
            // Validate the SKU list before building the flow params
            val hasDetails = !list.isEmpty()
            if (!hasDetails) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            if (!hasDetails) {
                throw NullPointerException()
            }
            if (list.contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if (list.size > 1) {
                val first = list[0]!!
                val firstType = first.type
                var index = 0
                val size = list.size
                while (index < size) {
                    val other = list[index]!!
                    if (firstType != "play_pass_subs" && other.type != "play_pass_subs" && firstType != other.type) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                    index++
                }
                val firstPackage: String = first.packageName
                var packageIndex = 0
                val size1 = list.size
                while (packageIndex < size1) {
                    val other = list[packageIndex]!!
                    if (firstType != "play_pass_subs" && other.type != "play_pass_subs" && firstPackage != other.packageName) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                    packageIndex++
                }
            }
            // The user id and product id are attached to the flow as account and profile
            // identifiers.
            val flowParams = BillingFlowParams.newBuilder()
            flowParams.setObfuscatedAccountId(uid)
            flowParams.setObfuscatedProfileId(productId)
            val booleanValue =
                if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
            val booleanValue2 = !TextUtils.isEmpty(null)
            if (booleanValue != 0 && booleanValue2)
            {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            } else {
                // No subscription update: the one product of the list is bought as a new item.
                flowParams.setSkuDetails(list[0]!!)
                flowParams.setIsOfferPersonalized(false)
                val billingResult: BillingResult = billingClient()!!.launchBillingFlow(activity, flowParams.build())
                val result =
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) "success" else "error"
                // Two events are tracked: the first carries only the result, the second also
                // carries the response code and debug message.
                AnalyticsTracker.getInstance().trackEvent("google_bill_service_state",
                    Bundle().apply {
                        putString("action", "launch")
                        putString("result", result)
                    })
                AnalyticsTracker.getInstance().trackEvent("google_bill_service_state",
                    Bundle().apply {
                        putString("action", "launch")
                        putString("result", result)
                        putInt("code", billingResult.responseCode)
                        putString("message", billingResult.debugMessage)
                    })
                code = billingResult.responseCode
            }
        }

        Logger2.debug(tag, "launchBillingFlow $code activity:${activity.javaClass.simpleName}")
        if (code == BillingClient.BillingResponseCode.OK) {
            //成功

            val params = Bundle().apply {
                putString("type", "google")
                // An OK code only comes from the launch branch, which has just set currentProduct,
                // so this is that product's id.
                currentProduct?.productId?.let {
                    putString("productId", it)
                }
            }
            AnalyticsTracker.getInstance().callback?.onEvent("order_success", params)
        } else {
            // Codes that responseCodeToName does not list give an empty name, so the toast text is
            // empty.
            ToastUtil.getInstance().postToast(responseCodeToName(code), true)
        }
        return code
    }

    /**
     * Asks Play for the in-app details of bean's productCode and hands them to SkuQueryListener
     * together with the scene, receiver and activity. If bean or its productCode is null, the
     * method returns before any query.
     */
    fun querySkuDetailsAndLaunchBilling(
        context: Activity,
        fromScene: String = "",
        toUid: String = "",
        bean: ProductBean? = null,
    ) {
        Logger2.debug(tag, "querySkyDetailsAndLaunchBilling, fromScene:$fromScene, toUid:$toUid, item:$bean")
        val p = SkuDetailsParams.newBuilder()
        p.setSkusList(ArrayUtils.asList(
            bean?.productCode?:return
        ))
        p.setType("inapp")
        querySkuDetails(
            p.build(),
            SkuQueryListener(
            this,
            toUid,
            fromScene,
            context,
            bean
        )
        )
    }

    /**
     * Asks the ORDER_QUERY endpoint about the product last stored by launchBillingFlow2. Nothing
     * is sent if currentProduct or its productId is null, and each call uses a new request tag.
     */
    inner class RetryHandler {
        fun retryOrderQuery() {
            val requestTag = Any()
            val productId = currentProduct?.productId ?: return
            val request = JsonEventRequest(requestTag, NoReceiverJsonEvent::class.java)
            request.requestData.apply {
                addQueryData("productId", productId)
                setRequestUrl(ApiUrls.ORDER_QUERY)
            }
            request.enqueue()
        }
    }

    /**
     * Maps billing response codes to constant names for toasts and analytics; any code not listed
     * maps to an empty string.
     */
    fun responseCodeToName(responseCode: Int): String {
        return when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            else -> ""
        }
    }

    /**
     * Built on the first read of retryHandler, giving one RetryHandler per helper.
     */
    private val retryHandlerLazy = lazy {
        RetryHandler()
    }

    private val retryHandler by retryHandlerLazy

}

/** The store package of the product, as given in its details' JSON. */
private val SkuDetails.packageName: String
    get() = JSONObject(originalJson).optString("packageName")
