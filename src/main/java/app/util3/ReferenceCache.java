package app.util3;

import checks.Requirements;
import image.CachedImage;
import keys.StagingKey;
import logging.DebugLog;
import refs.SharedRef;

import java.util.HashMap;
import java.util.Objects;

/**
 * Maps keys to CachedImage references. The cache owns its own clone of every stored reference.
 */
public final class ReferenceCache {
    public HashMap cache;

    public ReferenceCache()
    {
        super();
        cache = new HashMap();
    }

    public final synchronized CachedImage get(StagingKey key) {
        CachedImage obj = null;
        Objects.requireNonNull(key);
        obj = (CachedImage) cache.get(key);
        if (obj != null) {
            // The validity check and the clone run under the entry's lock, so both see the same
            // state. The clone handed out is the caller's to close.
            synchronized (obj) {
                if (CachedImage.isValid(obj)) {
                    obj = CachedImage.cloneOrNull(obj);
                } else {
                    cache.remove(key);
                    DebugLog.log(ReferenceCache.class, "Found closed reference %d for key %s (%d)", System.identityHashCode(obj), key.getKeyString(),
                            System.identityHashCode(key));
                    obj = null;
                }
            }
        }


        return obj;
    }

    public final void put(StagingKey key, CachedImage ref) {
        synchronized (this) {
            Objects.requireNonNull(key);
            Requirements.require(CachedImage.isValid(ref));
            // A clone is stored, and any reference it replaces for the key is closed.
            CachedImage.closeSafely((CachedImage) cache.put(key, CachedImage.cloneOrNull(ref)));
            synchronized (this) {
                cache.size();
            }
        }
    }

    public final boolean remove(StagingKey key) {
        Objects.requireNonNull(key);
        CachedImage ref;
        synchronized (this) {
            ref = (CachedImage) cache.remove(key);
        }
        if (ref == null) {
            return false;
        } else {
            try {
                // The removed reference is closed either way; the result tells whether it was
                // still open.
                boolean removed = ref.isOpen();
                return removed;
            } finally {
                ref.close();
            }
        }
    }

    // Removes the entry only when it still points at the same underlying buffer as ref.
    public final boolean removeIfIdentical(StagingKey key, CachedImage ref) {
        synchronized (this) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(ref);
            Requirements.require(CachedImage.isValid(ref));
            CachedImage existing = (CachedImage) cache.get(key);
            if (existing == null) {
                return false;
            }

            SharedRef info = existing.getBufferRef();
            SharedRef smInfo = ref.getBufferRef();
            try {
                // Matches on the object behind the buffer refs, not on the wrappers. A missing
                // buffer on either side counts as no match.
                if (info == null || smInfo == null || info.get() != smInfo.get()) {
                    return false;
                }
                cache.remove(key);
            } finally {
                SharedRef.closeSafely(smInfo);
                SharedRef.closeSafely(info);
                CachedImage.closeSafely(existing);
            }
            synchronized (this) {
                cache.size();
            }
            return true;
        }
    }
}
