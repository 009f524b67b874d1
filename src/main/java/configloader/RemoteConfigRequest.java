package configloader;

import com.srain.cube.request.JsonData;

import java.io.IOException;

import camera.Logger2;
import diskcache.DiskCache;
import userdata.CacheManager;

/**
 * Loads the remote config: first asks the OSS-info endpoint where the config lives, then reads it
 * from OSS or from the older config endpoint; a loaded config is saved for the next run.
 */
public final class RemoteConfigRequest {
    public final RemoteConfigStore store;
    /** Older endpoint that returns the config itself. */
    public String remoteConfigsUrl;
    /** Endpoint that says whether the config is on OSS and at which URL. */
    public String ossInfoUrl;
    public volatile boolean loading;

    public RemoteConfigRequest(RemoteConfigStore store) {
        this.store = store;
    }

    public String getConfigUrl() {
        return ossInfoUrl;
    }

    public String getLegacyUrl() {
        return remoteConfigsUrl;
    }

    /** Saves data to the disk cache, where the next start-up reads it back. */
    public void applyData(JsonData data) {
        try {
            new DiskCache(CacheManager.getInstance().cache.openCache(), RemoteConfigStore.CACHE_KEY)
                    .write(data.toString());
        } catch (IOException | RuntimeException e) {
            Logger2.errorf("ConfigLoader", "save remote config failed: %s", e);
        }
    }
}
