/*
 * Routes a WebView's page-finished and URL-loading callbacks to the hosting web activity. Both
 * loading overloads, the string one and the request one, let the activity intercept the URL first
 * and otherwise pass it to openUrl.
 */
package app.web

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvovik.app.feature.web.activity.WebActivity

class WebActivityClient(val activity: WebActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.onPageLoaded()
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (activity.interceptUrl(Uri.parse(url))) return true
        activity.openUrl(view, url)
        // Returning true in every branch means the WebView never loads a URL by itself, so
        // navigation rests wholly on interceptUrl and openUrl.
        return true
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (activity.interceptUrl(request.url)) return true
        activity.openUrl(view, request.url.toString())
        return true
    }
}
