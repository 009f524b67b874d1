/*
 * Keeps a HashMap from CacheKey to EncodedImage, guarded by the cache's monitor, in which stored
 * entries and returned values are separate clones. put stores a clone of a valid image and closes
 * any entry it replaces. get hands out a fresh clone that the caller must close, and evicts an
 * entry it finds invalid. remove and removeIfIdentical take entries out and close them.
 */
package app.util3;

import checks.Requirements;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.cache.common.CacheKey;
import logging.DebugLog;
import com.facebook.common.references.CloseableReference;

import java.util.HashMap;
import java.util.Objects;

/**
 * Maps keys to EncodedImage references. The cache owns its own clone of every stored reference.
 */
public final class ReferenceCache {
    /**
     * Each value is the cache's own clone and is closed when it is replaced or removed.
     */
    public HashMap cache;

    public ReferenceCache()
    {
        super();
        cache = new HashMap();
    }

    public final synchronized EncodedImage get(CacheKey key) {
        EncodedImage obj = null;
        Objects.requireNonNull(key);
        obj = (EncodedImage) cache.get(key);
        // The entry is locked while its validity is checked and it is cloned. An invalid one is
        // removed and logged, and null is returned.
        if (obj != null) {
            synchronized (obj) {
                if (EncodedImage.isValid(obj)) {
                    obj = EncodedImage.cloneOrNull(obj);
                } else {
                    cache.remove(key);
                    DebugLog.log(ReferenceCache.class, "Found closed reference %d for key %s (%d)", System.identityHashCode(obj), key.getUriString(),
                            System.identityHashCode(key));
                    obj = null;
                }
            }
        }


        return obj;
    }

    public final void put(CacheKey key, EncodedImage ref) {
        synchronized (this) {
            Objects.requireNonNull(key);
            Requirements.require(EncodedImage.isValid(ref));
            // The caller keeps its own ref while the map gets a clone. The value it replaces, or
            // null, is closed.
            EncodedImage.closeSafely((EncodedImage) cache.put(key, EncodedImage.cloneOrNull(ref)));
            synchronized (this) {
                cache.size();
            }
        }
    }

    public final boolean remove(CacheKey key) {
        Objects.requireNonNull(key);
        EncodedImage ref;
        synchronized (this) {
            // Only the map removal holds the lock; the entry is checked and closed after the lock
            // is released. The result is whether the removed entry was still valid, and false when
            // the key was absent.
            ref = (EncodedImage) cache.remove(key);
        }
        if (ref == null) {
            return false;
        } else {
            try {
                boolean removed = ref.isValid();
                return removed;
            } finally {
                ref.close();
            }
        }
    }

    // Removes the entry only when it still points at the same underlying buffer as ref.
    public final boolean removeIfIdentical(CacheKey key, EncodedImage ref) {
        synchronized (this) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(ref);
            Requirements.require(EncodedImage.isValid(ref));
            EncodedImage existing = (EncodedImage) cache.get(key);
            if (existing == null) {
                return false;
            }

            // The two count as identical only when both byte buffer references exist and point at
            // the same object. The references taken here are closed in the finally block either
            // way.
            CloseableReference info = existing.getByteBufferRef();
            CloseableReference smInfo = ref.getByteBufferRef();
            try {
                if (info == null || smInfo == null || info.get() != smInfo.get()) {
                    return false;
                }
                cache.remove(key);
                EncodedImage.closeSafely(existing);
            } finally {
                CloseableReference.closeSafely(smInfo);
                CloseableReference.closeSafely(info);
            }
            synchronized (this) {
                cache.size();
            }
            return true;
        }
    }
}
