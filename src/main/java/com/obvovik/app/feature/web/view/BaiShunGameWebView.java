/*
 * Hosts the BaiShun game page in a WebView. The constructor sets JavaScript, storage, caching and
 * media options, and setConfig exposes a BaiShunJavascriptBridge to page script as NativeBridge.
 * setConfig should run before the page loads, because an added interface only becomes visible to
 * script after the next load.
 */
package com.obvovik.app.feature.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvovik.app.feature.web.BaiShunJavascriptBridge;
import com.obvovik.app.feature.web.entity.BaiShunGameConfig;

import app.dispatch2.DevModeChecker;

public class BaiShunGameWebView extends WebView {

    public static final int DEFAULT_MODE = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;

    public BaiShunGameWebView(Context context) {
        this(context, null);
    }

    public BaiShunGameWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiShunGameWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWebViewClient(new WebViewClient());

        // This setting is static, so it applies to every WebView in the process and not only to
        // this one.
        setWebContentsDebuggingEnabled(DevModeChecker.isDevMode());
        // A zero colour makes the view transparent, so whatever lies behind it shows until the
        // page draws.
        setBackgroundColor(0);

        WebSettings mWebSettings = getSettings();

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // Cached content is used whenever it is present, even if stale, and the network is used
        // only when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        String dir = getContext().getFilesDir().getAbsolutePath();
        mWebSettings.setDatabasePath(dir);

        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setMixedContentMode(DEFAULT_MODE);
    }

    public void setConfig(BaiShunGameConfig config) {
        addJavascriptInterface(new BaiShunJavascriptBridge(this, config), "NativeBridge");
    }
}
