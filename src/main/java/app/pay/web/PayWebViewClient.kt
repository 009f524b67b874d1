/*
 * Watches the payment web page. It broadcasts a start and a finish page state through an AppUtils
 * bundle, and it intercepts the app router redirect to copy status and orderId into the activity
 * before finishing it. The activity's paused and handled flags gate the two broadcasts, so each
 * state is sent at most once per activity.
 */
package app.pay.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvovik.app.feature.myprivilege.activity.PayWebViewActivity
import camera.Logger2
import app.util3.AppUtils

class PayWebViewClient(private val activity: PayWebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // handled guards the finish broadcast and paused guards the start one, so later page loads
        // in the same activity send nothing.
        if (!activity.handled.get()) {
            activity.handled.set(true)
            val bundle = AppUtils.createBundle("payermax_purchases_state")
            bundle.addString("page_state", "finish")
            bundle.send()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!activity.paused.get()) {
            activity.paused.set(true)
            val bundle = AppUtils.createBundle("payermax_purchases_state")
            bundle.addString("page_state", "start")
            bundle.send()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        Logger2.debug("payermax", "url: $url")
        // Only URLs containing the router marker are intercepted; all others return false and load
        // in the WebView.
        if (request?.url?.toString()?.contains("app://router.example") == true) {
            try {
                val urlStr: String = request?.url?.toString()!!
                // 获取status
                val statusPrefix = "status="
                val statusIndex = urlStr.indexOf(statusPrefix)
                // Everything after "status=" is taken, so for "...?orderId=42&status=ok" status is
                // "ok".
                val status = urlStr.substring(statusIndex + statusPrefix.length)
                activity.status = status
                //获取orderId
                val orderIdPrefix = "orderId="
                val orderIdIndex = urlStr.indexOf(orderIdPrefix)
                val orderIdEndIndex = urlStr.lastIndexOf("&")
                // orderId runs up to the last "&", giving "42" in that URL. If the indices are out
                // of order, substring throws, the catch prints the error, the activity is not
                // finished and the URL is still consumed.
                val orderId = urlStr.substring(orderIdIndex + orderIdPrefix.length, orderIdEndIndex)
                activity.orderId = orderId
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }
}
