package web

import android.webkit.CookieManager

/** Whether this device can make a web view (its WebView package is there and loads). */
object WebViewChecker {
    @JvmStatic
    fun isAvailable(): Boolean = runCatching { CookieManager.getInstance() }.isSuccess
}
