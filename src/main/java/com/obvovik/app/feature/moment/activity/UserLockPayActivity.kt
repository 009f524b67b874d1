package com.obvovik.app.feature.moment.activity

import android.os.Bundle
import android.webkit.WebViewClient
import app.ui.BaseActivity
import com.obvovik.app.feature.web.AmoJSImpl
import com.obvovik.cachewebviewlib.jsbridge.XYWebView
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.feature.moment.fragment.UserLockPayDialog2
import com.obvovik.base.model.User

/**
 * Full-screen lock page of a chat ("user" extra): shows the server's lock page ("forbidUrl"),
 * where the user can pay to unlock the chat (the page calls the app's JS bridge, AmoJSImpl).
 */
class UserLockPayActivity : BaseActivity() {

    val user: User? by lazy { intent.getSerializableExtra("user") as? User }

    /** Product of the unlock, with its store price once known. */
    var product: ProductBean? = null

    private var webView: XYWebView? = null

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val web = XYWebView(this)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        web.addJavascriptObject(AmoJSImpl(), null)
        setContentView(web)
        webView = web
        val url = intent.getStringExtra("forbidUrl").orEmpty()
        if (url.isEmpty()) {
            finish()
            return
        }
        web.loadUrl(url)
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        /** Keeps [product] with the store price of the matching SKU of [skus]. */
        @JvmStatic
        fun applyProducts(skus: List<*>?, activity: UserLockPayActivity, product: ProductBean) {
            UserLockPayDialog2.applyStorePrice(skus, product)
            activity.product = product
        }
    }
}
