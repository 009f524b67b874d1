/*
 * Hosts a WebView that loads the payment page named by the "url" extra and reports the outcome
 * when the screen closes. status and orderId are public and are read only in finish; nothing in
 * this class sets them, so their values come from other code that holds the activity, such as the
 * PayWebViewClient given this instance. finish builds the result intent, posts a completion event
 * for checkout launches, tracks the purchase on success and sends a state bundle. Back press goes
 * through finish, so that path reports the same way.
 */
package com.obvovik.app.feature.myprivilege.activity

import android.content.Intent
import android.os.Bundle
import app.ui.ToolbarActivity
import com.srain.cube.request.JsonData
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.util.extension.runAsync
import app.binding.ActivityPayWebViewBinding
import extensions.createBundle
import extensions.getStringExtraOrEmpty
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.utils.PurchaseTracker
import app.pay.web.PayWebViewClient
import app.pay.web.ProgressChromeClient

class PayWebViewActivity : ToolbarActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Read from the launching intent on first access.
     */
    private val url: String by lazy {
        intent.getStringExtraOrEmpty("url")
    }
    private val from: String by lazy {
        intent.getStringExtraOrEmpty("from")
    }
    var status: String? = null
    var orderId: String? = null
    val handled = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    private val mViewBinding: ActivityPayWebViewBinding by lazy {
        ActivityPayWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Status "1" counts as success. Null or "4" maps to "cancel", and any other value maps to
     * "error": for example, "2" gives "error".
     */
    override fun finish() {
        val data = Intent()
        data.putExtra("status", status)
        data.putExtra("orderId", orderId);
        // Only launches with from == "checkout" post the event, and its result is "success" only
        // for status "1".
        if ("checkout" == from) {
            PayerMaxOrAirCompletedEvent(JsonData.newMap().apply {
                put("orderId", orderId)
                put("payType", "googlePayerMax")
                put("result", if (status == "1") "success" else "fail")
            }).post()
        }
        var result = "success"
        if (status == "1") {
            // Reports the purchase with the amount, currency and trade token taken from the url query
            runAsync {
                val orderParams = HashMap<String, String>()
                // The url is lowercased before splitting, so keys and values are lowercase and
                // "USD" becomes "usd". Splitting "...pay?amount=9.99&currency=USD" on "?" gives
                // two parts, and the loop keeps the last one, so only text after the final "?" is
                // parsed.
                val temp = url.trim().lowercase().split(Regex("[?]"))
                var param: String? = null
                if (url.trim().lowercase().length > 1 && temp.size > 1) {
                    for (i in 1 until temp.size) {
                        param = temp[i]
                    }
                }

                val params = param?.split(Regex("[&]"))
                params?.forEach { p ->
                    val keyValue = p.split(Regex("[=]"))
                    // "amount=9.99" stores amount → 9.99, and a bare "flag" stores flag → "".
                    // Empty segments from "&&" are skipped, and a value containing "=" keeps only
                    // the text before its second "=".
                    if (keyValue.size > 1) {
                        orderParams[keyValue[0]] = keyValue[1]
                    } else {
                        if (keyValue[0] != "") {
                            orderParams[keyValue[0]] = ""
                        }
                    }
                }
                val amount = orderParams["amount"] ?: return@runAsync
                val currency = orderParams["currency"] ?: return@runAsync
                val tradetoken = orderParams["tradetoken"] ?: return@runAsync
                PurchaseTracker.trackPurchase(amount.toDouble(), currency, tradetoken)
            }
        } else {
            result = if (status != null && status != "4") "error" else "cancel"
        }
        val bundle = createBundle("payermax_purchases_state")
        bundle.addString("result", result)
        bundle.send()
        // The result code is RESULT_OK whatever the outcome, so callers must read the "status"
        // extra.
        setResult(RESULT_OK, data)
        super.finish()
    }

    fun init() {
        mViewBinding.apply {
            webView.webViewClient = PayWebViewClient(this@PayWebViewActivity)
            webView.webChromeClient =
                ProgressChromeClient(mViewBinding.progressBar)
            webView.loadUrl(url)
        }
    }

    /**
     * setContentView triggers the lazy binding inflation, and init must follow it so the WebView
     * it configures is part of the shown layout.
     */
    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        setTranslucent()
        setContentView(mViewBinding.root)
        init()
    }

    /**
     * Back always closes the screen and reports, instead of going back in the WebView history.
     */
    override fun onBackPressed() {
        finish();
    }
}
