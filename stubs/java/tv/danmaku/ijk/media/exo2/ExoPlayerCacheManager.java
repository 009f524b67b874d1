// Stand-in for GSYVideoPlayer's exo2 module: ExoPlayerCacheManager, the cache policy of the exo
// player. It hands on to media3: a SimpleCache (one per folder, LRU, 512 MB) read through
// CacheDataSource when caching is asked for, plain DefaultDataSource otherwise.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoPlayerCacheManager {
    private static final long MAX_CACHE_BYTES = 512L * 1024 * 1024;
    /** media3 allows a single SimpleCache per folder, so they are shared per path. */
    private static final Map<String, SimpleCache> CACHES = new HashMap<>();

    private SimpleCache cache;

    /**
     * Data sources for one media: http(s) with the given headers, local files and content uris; when
     * useCache is set, reads go through the cache folder (cacheDir, or the app's cache/exo).
     */
    public DataSource.Factory dataSourceFactory(Context context, boolean useCache, File cacheDir,
                                                Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (headers != null && !headers.isEmpty()) {
            http.setDefaultRequestProperties(headers);
        }
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, http);
        cache = null;
        if (!useCache) {
            return upstream;
        }
        File dir = cacheDir != null ? cacheDir : new File(context.getCacheDir(), "exo");
        synchronized (CACHES) {
            cache = CACHES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                        new StandaloneDatabaseProvider(context.getApplicationContext()));
                CACHES.put(dir.getAbsolutePath(), cache);
            }
        }
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /** True when url is read from the device: a local file or uri, or fully held by the cache. */
    public boolean isCached(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "file".equals(scheme) || "content".equals(scheme)
                || "asset".equals(scheme) || "android.resource".equals(scheme)) {
            return true;
        }
        if (cache == null) {
            return false;
        }
        long length = ContentMetadata.getContentLength(cache.getContentMetadata(url));
        return length > 0 && cache.isCached(url, 0, length);
    }
}
