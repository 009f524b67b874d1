package webview;

import android.content.Context;
import android.webkit.WebView;

import com.obvovik.app.feature.web.view.CPWebView;
import com.obvovik.cachewebviewlib.jsbridge.XYWebView;

import java.util.Stack;

/**
 * WebViews made ahead of time, while the main thread is idle, so that a page can open without
 * waiting for one to be built. Each is made on a MutableContextWrapper of {@link #context}, so a
 * taker can switch it to its own context.
 */
public final class WebViewCreator {
    public static final int MAX_CACHED = 10;
    /** The application context the cached WebViews are made on; set at start-up. */
    public static Context context;
    public static final Stack<WebView> webViewCache = new Stack<>();

    /** A new web view for a page shown on context, set up as the app's pages are (CPWebView). */
    public static XYWebView createWebView(Context context) {
        return new CPWebView(context);
    }

    private WebViewCreator() {
    }
}
