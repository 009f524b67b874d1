package lru;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * A size-bounded disk cache in one folder, opened on first use; Glide's DiskLruCache does the work.
 */
public final class DiskLruCacheImpl {
    public final File directory;
    public final long maxSize;
    private DiskLruCache cache;

    public DiskLruCacheImpl(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** The open cache (one value per entry); opened again after a close. */
    public synchronized DiskLruCache open() throws IOException {
        if (cache == null || cache.isClosed()) {
            cache = DiskLruCache.open(directory, 1, 1, maxSize);
        }
        return cache;
    }
}
