package com.obvovik.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Which file extensions of web resources may be served from the web cache: scripts, style sheets,
 * images and fonts. Pages (html) and audio or video are always loaded by the WebView itself.
 */
public class CacheExtensionConfig {
    public final Set<String> extensions = new HashSet<>();

    public CacheExtensionConfig() {
        for (String extension : new String[]{"js", "css", "png", "jpg", "jpeg", "gif", "webp",
                "bmp", "ico", "svg", "ttf", "otf", "woff", "woff2", "eot"}) {
            extensions.add(extension);
        }
    }

    /**
     * The extension without its dot, in any case, for example "JS" or "png".
     */
    public boolean canCache(String extension) {
        return extension != null && extensions.contains(extension.toLowerCase(Locale.ROOT));
    }
}
