package com.obvovik.app.feature.web.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.binding.WebBinding
import app.web.WebActivityClient
import com.obvovik.app.feature.web.AmoJSImpl
import com.obvovik.app.base.mvvm.BaseViewBindingActivity

/**
 * Full-screen web page for the "url" extra. Links with a web scheme load in place; any other
 * scheme is handed to the app that handles it. The page calls the app through the JS bridge
 * (AmoJSImpl). Back goes back in the page history first.
 */
open class WebActivity : BaseViewBindingActivity<WebBinding>() {

    protected val url: String by lazy { intent.getStringExtra("url").orEmpty() }

    var pageLoaded = false
        private set

    override fun setupViews() {
        val webView = requireViewBinding().webView
        webView.webViewClient = WebActivityClient(this)
        webView.addJavascriptObject(AmoJSImpl(), null)
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
        }
    }

    fun onPageLoaded() {
        pageLoaded = true
    }

    /** True when the link was handled outside the web view. */
    fun interceptUrl(uri: Uri?): Boolean {
        val scheme = uri?.scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "javascript") {
            return false
        }
        return try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: ActivityNotFoundException) {
            // Nothing can open it; the web view is told it was handled so it shows no error page.
            true
        }
    }

    fun openUrl(view: WebView, url: String) {
        view.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = viewBinding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        viewBinding?.webView?.destroy()
        super.onDestroy()
    }
}
