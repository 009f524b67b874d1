/*
 * Extends the XYWebView base so that every constructor first wraps the context, then runs
 * setupWebView, which installs the page and chrome clients, sets the web settings, removes a few
 * built-in JavaScript interfaces and writes login cookies from UserData. Both loadUrl overrides
 * ignore empty URLs. They run a "javascript:" URL through evaluateJavascript instead of navigating
 * to it. Errors in setup, loading and destroy are caught and printed, so they never reach the
 * caller.
 */
package com.obvovik.app.feature.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvovik.cachewebviewlib.jsbridge.XYWebView
import camera.Logger2
import com.obvovik.config.AppConfig
import app.dispatch2.DevModeChecker
import userdata.UserData

class CPWebView : XYWebView
{
    // Each constructor passes the context through createCompatContext before super, so the view is
    // built on the adjusted context and setupWebView runs on a fully built view.
    constructor(context: Context) : super(WebViewUtils.createCompatContext(context))
    {
        setupWebView();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(WebViewUtils.createCompatContext(context), attrs)
    {
        setupWebView();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(WebViewUtils.createCompatContext(context), attrs, defStyle)
    {
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView()
    {
        // setWebContentsDebuggingEnabled is static, so the DevModeChecker result applies to every
        // WebView in the process, not just this one.
        setWebContentsDebuggingEnabled(DevModeChecker.isEnabled());
        webViewClient = getWebViewClientImplement();
        webChromeClient = getWebChromeClientImplement();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY;
        isFocusable = true;
        isFocusableInTouchMode = true;

        settings.allowFileAccess = false;
        settings.allowFileAccessFromFileURLs = false;
        settings.allowUniversalAccessFromFileURLs = false;

        settings.apply {
            javaScriptEnabled = true;
            domStorageEnabled = true;
            builtInZoomControls = true;
            displayZoomControls = false;
            useWideViewPort = true;
            loadWithOverviewMode = true;
            cacheMode = WebSettings.LOAD_NO_CACHE;
            // 确保缓存目录已创建
            context.getDir("cache", Context.MODE_PRIVATE).path;
            allowFileAccess = true;
            cacheMode = WebSettings.LOAD_DEFAULT;
            databaseEnabled = true;
            // The private "database" directory path is reused as the geolocation database
            // location.
            val databasePath: String = context.getDir("database", Context.MODE_PRIVATE).path;
            setGeolocationEnabled(true);
            setGeolocationDatabasePath(databasePath);
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        }

        // 移除系统内置的JS接口
        try {
            // All three removals share one try, so a throw on one name skips the names after it.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        } catch (t: Throwable) {
            t.printStackTrace();
        }

        // 设置域名Cookie
        try {
            CookieManager.getInstance().apply {
                this.setAcceptCookie(true);
                // Existing cookies are cleared before writing, so cookies from an earlier session
                // do not persist.
                this.removeAllCookie();
                // Cookies are written only when tokenInfo and its accessToken are both non-null;
                // otherwise the cleared jar stays empty.
                UserData.instance.tokenInfo?.also {
                    if (null != it.accessToken)
                    {
                        val domains = it.cookieDomains;
                        // Each key's value is the domain, and two cookies are set per domain. For
                        // example, cookieName "t", accessToken "abc", cookiePath "/" and domain
                        // "a.com" give "t=abc;path=/;domain=a.com".
                        val iter: MutableIterator<String> = domains.keys();
                        while (iter.hasNext()) {
                            val domain = domains.optString(iter.next());
                            val tokenCookie = "${it.cookieName}=${it.accessToken};path=${it.cookiePath};domain=${domain}";
                            setCookie(domain, tokenCookie);
                            val appKeyCookie = "App-Key=${AppConfig.appKey()};path=${it.cookiePath};domain=${domain}";
                            Logger2.debugf("CPWebView", "cookies set for domain=%s", domain);
                            setCookie(domain, appKeyCookie);
                        }
                    }
                }
                setAcceptThirdPartyCookies(this@CPWebView, true);
                // flush persists the cookies written above.
                flush();
            }
        } catch (e: Exception) {
            // An exception stops the remaining writes, so domains before the failure keep their
            // cookies and later ones get none.
            e.printStackTrace();
        }
    }

    fun getWebChromeClientImplement() : WebChromeClient
    {
        return JsPromptChromeClient();
    }

    fun getWebViewClientImplement() : WebViewClient
    {
        return PageWebViewClient();
    }

    // Child views are removed and the chrome client is detached before the base destroy. A failure
    // anywhere is only printed.
    override fun destroy()
    {
        try {
            removeAllViews();
            webChromeClient = null;
            super.destroy();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun loadUrl(url: String)
    {
        if (TextUtils.isEmpty(url)) return;
        try {
            if (!handleJavascriptUrl(this, url)) {
                super.loadUrl(url);
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    // Headers are dropped for "javascript:" URLs, because those are evaluated rather than
    // requested.
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)
    {
        if (TextUtils.isEmpty(url)) return;
        try {
            if (!handleJavascriptUrl(this, url)) {
                super.loadUrl(url, additionalHttpHeaders);
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    // This is a companion object, so createCompatContext can be called in the constructor's super
    // call before the instance exists.
    companion object WebViewUtils
    {
        /**
         * 在 Android 5.1 及以下为 WebView 创建单独配置的 context.
         */
        fun createCompatContext(context: Context) : Context
        {
            val version = Build.VERSION.SDK_INT;
            return when {
                // Above API 22 the context is returned unchanged. On 22 and below, a context built
                // from a fresh default Configuration is returned.
                version > Build.VERSION_CODES.LOLLIPOP_MR1 -> context;
                else -> context.createConfigurationContext(Configuration());
            };
        }

        /**
         * 处理JavaScript语句.
         *
         * @return Boolean 是否处理了Url
         */
        fun handleJavascriptUrl(webView: WebView, url: String) : Boolean {
            // The prefix match ignores case. For "JavaScript:go()", sentenceBegin is 0 and jsCode
            // becomes "go()".
            if (!TextUtils.isEmpty(url) && url.lowercase().startsWith("javascript:".lowercase())) {
                val sentenceBegin = url.indexOf("javascript:", ignoreCase = true);
                val jsCode = if (TextUtils.isEmpty(url) || sentenceBegin == -1) {
                    "";
                } else {
                    url.substring(sentenceBegin + "javascript:".length)
                }
                // The null callback discards the script result, and the function reports the URL
                // as handled whether or not the script succeeds.
                webView.evaluateJavascript(jsCode, null)
                return true;
            }
            return false;
        }
    }

    class JsPromptChromeClient : WebChromeClient()
    {
        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean
        {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    // Every callback only delegates to the WebViewClient default.
    class PageWebViewClient : WebViewClient()
    {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError)
        {
            // 证书错误时保持默认处理, 取消加载
            super.onReceivedSslError(view, handler, error);
        }

        override fun onPageFinished(view: WebView, url: String)
        {
            super.onPageFinished(view, url);
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
        {
            super.onPageStarted(view, url, favicon);
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError)
        {
            super.onReceivedError(view, request, error);
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
