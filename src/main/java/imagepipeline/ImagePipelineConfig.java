/*
 * Callers fill in a Builder's public fields and pass it to the constructor, which keeps the
 * Context and converts the rest into Fresco's own configuration once, at construction. After that
 * the Builder is no longer read, so reassigning one of its fields changes nothing in an instance
 * already built. The memory cache supplier is the one field that is adapted rather than copied: it
 * is wrapped so that Fresco calls it later.
 */
package imagepipeline;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import ea.g_2;

/**
 * Fresco's image pipeline configuration, built from a {@link Builder} whose settings are plain
 * fields. Fresco's native code is left out: memory chunks live in Java buffers and images are
 * transcoded in Java.
 */
public class ImagePipelineConfig {
    public final Context context;
    public final com.facebook.imagepipeline.core.ImagePipelineConfig config;

    public ImagePipelineConfig(Builder builder) {
        this.context = builder.context;
        // The conversion runs here, so any field set after this constructor returns is ignored.
        this.config = builder.toFrescoConfig();
    }

    /**
     * A null field keeps Fresco's default.
     */
    public static class Builder {
        public final Context context;
        public ExecutorSupplier executorSupplier;
        public Bitmap.Config bitmapConfig;
        /** Each get() must return a {@link MemoryCacheParams}. */
        public g_2 bitmapMemoryCacheParamsSupplier;
        public DiskCacheConfig smallImageDiskCacheConfig;
        public DiskCacheConfig mainDiskCacheConfig;
        /**
         * Unlike the nullable fields, this is always passed; left unset it is false and switches
         * downsampling off explicitly.
         */
        public boolean downsampleEnabled;
        public NetworkFetcher<?> networkFetcher;

        public Builder(Context context) {
            this.context = context;
        }

        com.facebook.imagepipeline.core.ImagePipelineConfig toFrescoConfig() {
            com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder =
                    com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                            .setDownsampleEnabled(downsampleEnabled)
                            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
            // Goes with the buffer memory chunks and the Java transcoder chosen above, so that no
            // pipeline step asks for the native code.
            builder.experiment().setNativeCodeDisabled(true);
            if (executorSupplier != null) {
                builder.setExecutorSupplier(executorSupplier);
            }
            if (bitmapConfig != null) {
                builder.setBitmapsConfig(bitmapConfig);
            }
            // Copied to a local so that the lambda keeps the supplier present at build time; each
            // call Fresco makes goes through get() and the cast, which throws ClassCastException
            // if get() returns something other than MemoryCacheParams.
            final g_2 paramsSupplier = bitmapMemoryCacheParamsSupplier;
            if (paramsSupplier != null) {
                builder.setBitmapMemoryCacheParamsSupplier(() -> (MemoryCacheParams) paramsSupplier.get());
            }
            if (smallImageDiskCacheConfig != null) {
                builder.setSmallImageDiskCacheConfig(smallImageDiskCacheConfig);
            }
            if (mainDiskCacheConfig != null) {
                builder.setMainDiskCacheConfig(mainDiskCacheConfig);
            }
            if (networkFetcher != null) {
                builder.setNetworkFetcher(networkFetcher);
            }
            return builder.build();
        }
    }
}
