package diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.IOException;

import lru.DiskLruCacheImpl;

/** One string entry, under a fixed key, of the app's disk cache. */
public final class DiskCache {
    private final DiskLruCacheImpl cache;
    private final String key;

    public DiskCache(DiskLruCacheImpl cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    /** The stored entry, or null when nothing is stored under the key. */
    public Entry readEntry() throws IOException {
        DiskLruCache.Value value = cache.open().get(key);
        return value == null ? null : new Entry(value);
    }

    public void write(String content) throws IOException {
        DiskLruCache.Editor editor = cache.open().edit(key);
        if (editor == null) {
            throw new IOException("entry is being edited: " + key);
        }
        try {
            editor.set(0, content);
            editor.commit();
        } finally {
            editor.abortUnlessCommitted();
        }
    }

    /** A read entry. */
    public static final class Entry {
        private final DiskLruCache.Value value;

        Entry(DiskLruCache.Value value) {
            this.value = value;
        }

        public String readString() throws IOException {
            return value.getString(0);
        }
    }
}
