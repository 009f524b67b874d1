package diskcache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Picks the folder of a disk cache: the app's external or internal cache folder, whichever has more room.
 */
public final class CacheDirUtils {

    /** A chosen cache folder and the size the cache may take there. */
    public static final class CacheDirInfo {
        public File dir;
        public long size;
    }

    /** Bytes this process may still write on the volume of path (0 when unknown). */
    public static long getUsableSize(File path) {
        try {
            return path.getUsableSpace();
        } catch (SecurityException e) {
            return 0;
        }
    }

    /**
     * Folder name under the app cache folder with the most usable space; size is maxSize capped by that
     * space. The internal cache folder is the fallback when no external storage is mounted.
     */
    public static CacheDirInfo getDiskCacheDir(Context context, String name, long maxSize) {
        File internal = context.getCacheDir();
        File external = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            external = context.getExternalCacheDir();
        }
        File base = internal;
        long usable = internal == null ? 0 : getUsableSize(internal);
        if (external != null) {
            long externalUsable = getUsableSize(external);
            if (base == null || externalUsable > usable) {
                base = external;
                usable = externalUsable;
            }
        }
        CacheDirInfo info = new CacheDirInfo();
        info.dir = base == null ? new File(name) : new File(base, name);
        if (!info.dir.exists()) {
            info.dir.mkdirs();
        }
        info.size = Math.min(maxSize, usable);
        return info;
    }
}
