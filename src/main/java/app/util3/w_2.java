package app.util3;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Limits of Fresco's bitmap memory cache, with no limit on the size of a single entry.
 */
public class w_2 extends MemoryCacheParams {

    public w_2(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize,
            int maxEvictionQueueEntries, long paramsCheckIntervalMs) {
        super(maxCacheSize, maxCacheEntries, maxEvictionQueueSize, maxEvictionQueueEntries,
                Integer.MAX_VALUE, paramsCheckIntervalMs);
    }
}
