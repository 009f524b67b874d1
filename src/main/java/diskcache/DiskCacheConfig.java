package diskcache;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * A Fresco disk cache configuration built from a {@link Builder} whose settings are plain fields.
 */
public class DiskCacheConfig extends com.facebook.cache.disk.DiskCacheConfig {

    public DiskCacheConfig(Builder builder) {
        super(builder.toFrescoBuilder());
    }

    /**
     * Starts from Fresco's defaults: directory "image_cache" in the app cache dir, 40 MB, 10 MB on
     * low disk space and 2 MB on very low disk space.
     */
    public static class Builder {
        public final Context context;
        /** Null means the app cache directory. */
        public Supplier<File> baseDirectoryPathSupplier;
        public String diskCacheName = "image_cache";
        public long maxCacheSize = 40L * 1024 * 1024;
        public long maxCacheSizeOnLowDiskSpace = 10L * 1024 * 1024;
        public long maxCacheSizeOnVeryLowDiskSpace = 2L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
        }

        com.facebook.cache.disk.DiskCacheConfig.Builder toFrescoBuilder() {
            com.facebook.cache.disk.DiskCacheConfig.Builder builder =
                    com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                            .setBaseDirectoryName(diskCacheName)
                            .setMaxCacheSize(maxCacheSize)
                            .setMaxCacheSizeOnLowDiskSpace(maxCacheSizeOnLowDiskSpace)
                            .setMaxCacheSizeOnVeryLowDiskSpace(maxCacheSizeOnVeryLowDiskSpace);
            if (baseDirectoryPathSupplier != null) {
                builder.setBaseDirectoryPathSupplier(baseDirectoryPathSupplier);
            }
            return builder;
        }
    }
}
