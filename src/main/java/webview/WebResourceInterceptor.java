/*
 * Answers WebView resource requests from an OkHttp client with a disk cache, built from the
 * WebCacheConfig in cacheConfig. Both public overloads lead into the private interceptRequest,
 * which filters by method, scheme and extension, copies headers and cookies, runs the call
 * synchronously and wraps the body stream. clientFor keeps one client per config object and swaps
 * it when the config changes.
 */
package webview;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Serves a WebView's static resources (scripts, styles, images, fonts) through an OkHttp disk
 * cache set up by {@link #cacheConfig}. Anything else, and any failure, returns null so that the
 * WebView loads the resource itself.
 */
public class WebResourceInterceptor {
    /**
     * Volatile so a config set on one thread is seen by threads calling interceptRequest; null
     * turns interception off.
     */
    public volatile WebCacheConfig cacheConfig;
    /**
     * The config the current client was built from; read and written only inside synchronized
     * clientFor.
     */
    private WebCacheConfig clientConfig;
    private OkHttpClient client;

    /**
     * The shared instance is created when Holder is first loaded.
     */
    public static final class Holder {
        public static final WebResourceInterceptor instance = new WebResourceInterceptor();

        private Holder() {
        }
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Only GET requests are cached; other methods and a null request go to the WebView.
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptRequest(url, Collections.<String, String>emptyMap());
    }

    private WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        // Read once, so one call works with one config even if cacheConfig is replaced meanwhile.
        WebCacheConfig config = cacheConfig;
        if (config == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        // For ".../app.js?v=2" this gives "js", which canCache decides on.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!config.extensionConfig.canCache(extension)) {
            return null;
        }
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // OkHttp negotiates compression itself and hands back the decoded body.
                    if (!"Accept-Encoding".equalsIgnoreCase(header.getKey())) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
            }
            // OkHttp keeps no cookies by default, so the WebView's cookies for this URL are copied
            // in.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (!TextUtils.isEmpty(cookie)) {
                builder.header("Cookie", cookie);
            }
            // Blocks the calling thread until the response arrives; the body is read later by the
            // WebView from the open stream.
            Response response = clientFor(config).newCall(builder.build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // Closing frees the connection, since this response never reaches the WebView.
                response.close();
                return null;
            }
            MediaType mediaType = body.contentType();
            // Without a Content-Type the MIME type comes from the URL's extension, e.g. png gives
            // image/png.
            String mimeType = mediaType != null ? mediaType.type() + "/" + mediaType.subtype()
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            // Only the charset parameter counts: "text/css; charset=utf-8" gives "UTF-8"; without
            // one it stays null.
            String encoding = mediaType != null && mediaType.charset() != null ? mediaType.charset().name() : null;
            WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, body.byteStream());
            Map<String, String> responseHeaders = new HashMap<>();
            // A header sent several times keeps only its last value, as header(name) returns the
            // last.
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            resourceResponse.setResponseHeaders(responseHeaders);
            return resourceResponse;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The client is rebuilt when {@link #cacheConfig} is replaced.
     */
    private synchronized OkHttpClient clientFor(WebCacheConfig config) {
        // Compared by identity: a new WebCacheConfig object rebuilds the client even with equal
        // settings.
        if (client == null || clientConfig != config) {
            if (client != null && client.cache() != null) {
                try {
                    // The old cache is closed before a new Cache opens, since both may use the
                    // same directory.
                    client.cache().close();
                } catch (IOException ignored) {
                }
            }
            client = new OkHttpClient.Builder()
                    .cache(new Cache(config.cacheDir, config.maxCacheSize))
                    .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
                    .build();
            clientConfig = config;
        }
        return client;
    }
}
