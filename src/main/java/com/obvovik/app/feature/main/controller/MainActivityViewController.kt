package com.obvovik.app.feature.main.controller

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * Work of the main page that is not tied to one tab: warming up the web pages the remote config
 * asks to preload, so they open fast later.
 */
class MainActivityViewController(val activity: FragmentActivity) {

    private val preloaded = HashSet<String>()

    /** [pages] is the config's comma-separated list of URLs; each is loaded once per process. */
    fun preloadH5Pages(pages: String?) {
        if (pages.isNullOrBlank() || activity.isFinishing) {
            return
        }
        pages.split(',').map { it.trim() }.filter { it.startsWith("http") && preloaded.add(it) }.forEach { url ->
            val webView = WebView(activity.applicationContext)
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(url)
            // The page stays in the HTTP cache; the view itself is released after loading.
            webView.postDelayed({ webView.destroy() }, 15_000L)
        }
    }
}
