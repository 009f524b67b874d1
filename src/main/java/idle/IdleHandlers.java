package idle;

import android.content.MutableContextWrapper;
import android.os.MessageQueue;
import android.webkit.WebView;

import webview.WebViewCreator;

/**
 * Work run when the main thread's message queue falls idle.
 */
public final class IdleHandlers {
    /**
     * Makes one WebView for {@link WebViewCreator#webViewCache} when a context is set and fewer
     * than {@link WebViewCreator#MAX_CACHED} are cached, then removes itself from the queue.
     */
    public static final MessageQueue.IdleHandler webViewPreloader = () -> {
        if (WebViewCreator.context != null && WebViewCreator.webViewCache.size() < WebViewCreator.MAX_CACHED) {
            WebViewCreator.webViewCache.push(new WebView(new MutableContextWrapper(WebViewCreator.context)));
        }
        return false;
    };

    private IdleHandlers() {
    }
}
