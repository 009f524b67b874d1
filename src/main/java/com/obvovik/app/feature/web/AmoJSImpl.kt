/*
 * Exposes methods that a WebView page can call through JavascriptInterface: saving and sharing
 * images or text, payment results and billing, Facebook link sharing, analytics events,
 * secure-screen toggling, routing and closing the window. Each call takes the page's argument as
 * Any and often turns it into a JSON string that JsonData reads. It then acts on the activity held
 * in BackendFactory's fragment property. JavascriptInterface methods run off the UI thread, so
 * work that touches windows or views is handed to runOnUiThread.
 */
package com.obvovik.app.feature.web

import analytics.AnalyticsTracker
import common.UrlUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import appengine.BackendFactory
import appengine.ToastUtil
import camera.Logger2
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.srain.cube.request.JsonData
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.pay.GooglePayHelper
import kotlinx.coroutines.launch
import app.dispatch4.DispatchTask
import json.JsonUtils
import org.json.JSONException
import route.RouteManager
import sharing.ShareTextTask
import fc.TranslateResultTask

/**
 * Keep stops code shrinking from renaming or removing these methods, because the page calls them
 * by name.
 */
@Keep
open class AmoJSImpl {
    private val TAG = "JSInterface"

    @JavascriptInterface
    fun saveImageToAlbumWithBase64(image: Any) {
        BackendFactory.getInstance().fragment?.let {
            // The raw image argument and the activity are passed together to the task on the UI
            // thread.
            it.runOnUiThread(DispatchTask(image, it, 27))
        }
    }

    @JavascriptInterface
    open fun closeWindow(msg: Any) {
        Logger2.verbosef(TAG, "closeWindow msg:%s", msg.toString())
        // Finishing the activity closes the whole page; AmoFragmentJSImpl overrides this for pages
        // inside fragments.
        BackendFactory.getInstance().fragment?.finish()
    }

    @JavascriptInterface
    fun shareImageWithBase64(image: Any) {
        BackendFactory.getInstance().fragment?.let {
            it.runOnUiThread(TranslateResultTask(image, it, 28))
        }
    }

    @JavascriptInterface
    fun airWallexPayResult(payResult: Any) {
        Logger2.verbosef(TAG, "airWallexPayResult msg:%s", payResult.toString())
        // The page's result JSON gets a payType field of "googleAirPay" before it is posted as an
        // event, and the activity is finished afterwards.
        val data = JsonData.create(payResult.toString())
        data.put("payType","googleAirPay")
        PayerMaxOrAirCompletedEvent(data).post()
        BackendFactory.getInstance().fragment?.finish()
    }

    @JavascriptInterface
    fun shareTextByIntent(text: Any) {
        val text = text.toString()
        BackendFactory.getInstance().fragment?.let {
            // The page sends the text Base64-encoded, and String(ByteArray) reads the decoded
            // bytes as UTF-8; Base64.decode throws IllegalArgumentException on malformed input.
            val decodeText = String(Base64.decode(text, Base64.DEFAULT))
            it.runOnUiThread(
                ShareTextTask(
                    decodeText,
                    it,
                    26
                )
            )
        }
    }

    @JavascriptInterface
    fun shareFacebookMessage(msg: Any) {
        Logger2.verbosef(TAG, "shareFacebookMessage msg:%s", msg.toString())
        val fragment = BackendFactory.getInstance().fragment
        val data = JsonData.create(msg.toString())
        // Only the url field is used; it becomes the content URL of the shared link.
        val url = data.optString("url")
        val content = ShareLinkContent.Builder().run {
            setContentUrl(Uri.parse(url))
            build()
        }
        val shareDialog = ShareDialog(fragment as Activity)
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun logEvent(msg: Any) {
        Logger2.verbosef(TAG, "logEvent msg:%s", msg.toString())
        val data = JsonData.create(msg.toString())
        val key = data.optString("key")
        // Each properties entry goes into the Bundle as a string. For example,
        // {"key":"open","properties":{"tab":"gift"}} logs the event "open" with tab set to gift,
        // and with no properties the Bundle is empty.
        val properties = data.optJson("properties")
        val bundle = Bundle()
        if (properties != null) {
            val map = JsonUtils.toHashMap(properties)
            for ((k, v) in map) {
                bundle.putString(k, v)
            }
        }
        AnalyticsTracker.getInstance().logEvent(key, bundle)
    }

    @JavascriptInterface
    fun pay(msg: Any) {
        Logger2.verbosef(TAG, "pay msg:%s", msg.toString())
        val data = JsonData.create(msg.toString())
        val productId = data.optString("productId")
        val productCode = data.optString("productCode")
        val from = data.optString("from")
        // A toast is shown when any of productId, productCode or from is empty.
        if (UrlUtils.anyEmpty(productCode, productId, from)) {
            ToastUtil.getInstance()
                .showToast("调用支付传入参数不全")
        }
        BackendFactory.getInstance().fragment?.let {
            // Billing starts on the UI thread with the activity, the from value, an empty string
            // and a ProductBean built from the whole JSON object.
            it.runOnUiThread { GooglePayHelper(it.application).querySkuDetailsAndLaunchBilling(it, from, "", ProductBean(data)) }
        }
    }

    @JavascriptInterface
    fun setScreenSecureFlag(i: Int) {
        Logger2.debugf(TAG, "setScreenSecureFlag flag:%s", i)
        val activity: Activity? = BackendFactory.getInstance().fragment
        if (activity == null) {
            return
        }
        activity.runOnUiThread {
            // Any non-zero value sets FLAG_SECURE, which keeps the window out of screenshots and
            // screen recordings, and 0 clears it.
            if (i != 0) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    @JavascriptInterface
    fun popupPayBottomSheet(msg: Any) {
        Logger2.verbosef(TAG, "popupPayBottomSheet msg:%s", msg.toString())
        JsonData.create(msg.toString()).optString("from")
        BackendFactory.getInstance().fragment?.let { activity ->
            activity.lifecycleScope.launch {
            }
        }
    }

    @JavascriptInterface
    fun route(msg: Any) {
        Logger2.verbosef(TAG, "route msg:%s", msg.toString())
        val data = JsonData.create(msg.toString())
        val url = data.optString("url")
        val googleBrowserUrl = data.optString("bower")
        // url and bower are handled independently. If both are set, the app router opens url
        // first, then an ACTION_VIEW intent opens bower in whichever external app handles it.
        val activity = BackendFactory.getInstance().fragment ?: return
        url?.apply {
            if (isNotEmpty()) {
                RouteManager.navigator.open(activity, this)
            }
        }
        googleBrowserUrl?.apply {
            if (isNotEmpty()) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(this)
                    )
                )
            }
        }
    }
}
