package diskcache;

import java.io.IOException;

import lru.DiskLruCacheImpl;

/**
 * Hands out the app's disk cache, opening it on first use (the open does disk I/O, so not on the main thread).
 */
public final class DiskCacheProvider {
    public final DiskLruCacheImpl diskCache;

    public DiskCacheProvider(DiskLruCacheImpl diskCache) {
        this.diskCache = diskCache;
    }

    public DiskLruCacheImpl openCache() throws IOException {
        diskCache.open();
        return diskCache;
    }
}
