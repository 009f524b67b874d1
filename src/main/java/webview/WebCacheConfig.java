package webview;

import android.content.Context;

import com.obvovik.cachewebviewlib.config.CacheExtensionConfig;

import java.io.File;

/**
 * Settings of the WebView resource cache: where it lives, how large it grows, which resources it
 * keeps and how long a download may take.
 */
public class WebCacheConfig {
    public final File cacheDir;
    public final long maxCacheSize;
    public final CacheExtensionConfig extensionConfig;
    public final int connectTimeoutSeconds;
    public final int readTimeoutSeconds;

    public WebCacheConfig(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.maxCacheSize = builder.maxCacheSize;
        this.extensionConfig = builder.extensionConfig != null ? builder.extensionConfig : new CacheExtensionConfig();
        this.connectTimeoutSeconds = builder.connectTimeoutSeconds;
        this.readTimeoutSeconds = builder.readTimeoutSeconds;
    }

    /**
     * Defaults: "web_resource_cache" in the app cache directory, 100 MB, 20 s to connect and 20 s
     * to read.
     */
    public static class Builder {
        public File cacheDir;
        public long maxCacheSize = 100L * 1024 * 1024;
        public CacheExtensionConfig extensionConfig;
        public int connectTimeoutSeconds = 20;
        public int readTimeoutSeconds = 20;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "web_resource_cache");
        }
    }
}
