/*
 * Builds the app's disk LRU cache during synchronous startup. It picks a directory and a size cap,
 * then wraps a DiskLruCacheImpl in the DiskCacheProvider held by the cache field, which stays null
 * until initSync runs. getInstance creates one shared instance on first use, under the class lock.
 */
package userdata;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import diskcache.CacheDirUtils;
import diskcache.DiskCacheProvider;
import lru.DiskLruCacheImpl;
import component.ApplicationComponent;

public final class CacheManager implements ApplicationComponent {
    public static CacheManager instance;

    public DiskCacheProvider cache;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    @Override
    public final void initSync(Context context) {
        final long defaultSize = 10 * 1024 * 1024;
        long maxSize = defaultSize;
        final String cacheDir = "app-cache";
        CacheDirUtils.CacheDirInfo cacheResult = new CacheDirUtils.CacheDirInfo();
        boolean needFind = true;
        if (!TextUtils.isEmpty(cacheDir)) {
            File dir = new File(cacheDir);
            if (dir.exists() || dir.mkdirs()) {
                // The cap is the smaller of 10 MiB and the space usable on the directory's volume.
                // For example, 4 MiB free gives a 4 MiB cache.
                maxSize = Math.min(maxSize, CacheDirUtils.getUsableSize(dir));
                cacheResult.size = maxSize;
                cacheResult.dir = dir;
                needFind = false;
            }
        }
        //如果需要查找 cache 目录或者前面设置的找不到
        if (needFind) {
            // Reached only when the named directory can be neither found nor created. The helper
            // then picks a directory from the context, given the same name and cap.
            cacheResult = CacheDirUtils.getDiskCacheDir(context,
                    !TextUtils.isEmpty(null) ? null : cacheDir
                    , maxSize);
        }
        //if max size is not defined or not valid
        File folder = cacheResult.dir;
        long size = cacheResult.size;
        if (size <= 0) {
            size = defaultSize;
        }
        DiskLruCacheImpl diskLruCache = new DiskLruCacheImpl(folder, size);
        cache = new DiskCacheProvider(diskLruCache);
    }

}
