/*
 * Assembles a fixed set of byte-bucket pools and shared helpers once, in the constructor, so
 * callers read them as final fields. CacheInit.init() runs first; then the main pool comes from
 * DefaultLogSink, the large pool gets doubling bucket sizes, the small pool is sized from the
 * current heap limit, and the thumbnail pool gets a single bucket size. The three MessageUtils
 * fields and the ImageCache come from their getInstance methods rather than being built here. The
 * Builder argument is accepted but not read.
 */
package app.chat;

import android.util.SparseIntArray;

import cache.ImageCache;
import setup.CacheInit;

public final class ImageCacheConfig {
    public final BucketPool mainPool;
    public final MessageUtils utils;

    public final BucketPool smallPool;
    public final MessageUtils utilsSecondary;
    public final BucketPool largePool;
    public final MessageUtils utilsTertiary;

    public final int maxSize;
    public final ImageCache imageCache;
    public final String legacyKey;
    public final BucketPool thumbnailPool;

    public ImageCacheConfig(Builder builder) {
        CacheInit.init();
        this.mainPool = DefaultLogSink.createPool();

        utils = MessageUtils.getInstance();

        // 128 KiB is the smallest large-pool bucket and 4 MiB the largest; the pool total is
        // PoolDefaults.bucketCount times that largest size.
        final int smallPoolSize = 128 * 1024;
        final int largestPoolSize = 4 * 1024 * 1024;
        final int hugePoolSize = 4 * 1024 * 1024;
        final int totalPoolSize = PoolDefaults.bucketCount * largestPoolSize;

        SparseIntArray bucketSizes = new SparseIntArray();
        // Doubling from 128 KiB stops once it passes 4 MiB, giving six bucket sizes (128 KiB, 256
        // KiB, 512 KiB, 1 MiB, 2 MiB and 4 MiB), each mapped to bucketCount.
        for (int i = smallPoolSize; i <= largestPoolSize; i *= 2) {
            bucketSizes.put(i, PoolDefaults.bucketCount);
        }
        largePool = new BucketPool(hugePoolSize, totalPoolSize, bucketSizes, PoolDefaults.bucketCount);

        imageCache = ImageCache.getInstance();
        smallPool = createSmallPool();
        utilsSecondary = MessageUtils.getInstance();

        // The thumbnail pool gets one bucket size, 16 KiB with a count of 5, filled by the
        // initializer block of an anonymous SparseIntArray subclass.
        thumbnailPool = new BucketPool(
                81920,
                1048576,
                new SparseIntArray() {
                    {
                        put(16384, 5);
                    }
                },
                -1);
        utilsTertiary = MessageUtils.getInstance();

        this.legacyKey = "legacy";
        this.maxSize = 4 * 1024 * 1024;
        // CacheInit.init() runs again only after every field has been assigned.
        CacheInit.init();
    }

    /**
     * Picks the small pool's two sizes from Runtime.maxMemory(). Below 16 MiB it uses 3 MiB and
     * half the heap, below 32 MiB it uses 6 MiB and three quarters, and otherwise 12 MiB and three
     * quarters. For a 24 MiB heap this gives 6 MiB and 24 / 4 * 3 = 18 MiB.
     */
    private static BucketPool createSmallPool() {
        final int smallPoolSize;
        final int smallPoolMaxSize;

        if (Runtime.getRuntime().maxMemory() < 16 * 1024 * 1024) { // on a 16 MB heap
            smallPoolSize = 3 * 1024 * 1024;
            // The heap limit is capped at Integer.MAX_VALUE and cast to int before dividing, so
            // the following int arithmetic cannot overflow.
            smallPoolMaxSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE) / 2;
        } else if (Runtime.getRuntime().maxMemory() < 32 * 1024 * 1024) { // on a 32 MB heap
            smallPoolSize = 6 * 1024 * 1024;
            smallPoolMaxSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE) / 4 * 3;
        } else {
            smallPoolSize = 12 * 1024 * 1024;
            smallPoolMaxSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE) / 4 * 3;
        }

        // Buckets from 1 KiB to 128 KiB each get a count of 5, and 256 KiB to 1 MiB get 2. Each
        // put is its own initializer block of the anonymous subclass.
        return new BucketPool(
                smallPoolSize,
                smallPoolMaxSize,
                new SparseIntArray() {
                    {put(1 * 1024, 5);}
                    {put(2 * 1024, 5);}
                    {put(4 * 1024, 5);}
                    {put(8 * 1024, 5);}
                    {put(16 * 1024, 5);}
                    {put(32 * 1024, 5);}
                    {put(64 * 1024, 5);}
                    {put(128 * 1024, 5);}
                    {put(256 * 1024, 2);}
                    {put(512 * 1024, 2);}
                    {put(1 * 1024 * 1024, 2);}
                },
                -1);
    }

    @SuppressWarnings("unused")
    public static final class Builder {
    }
}
