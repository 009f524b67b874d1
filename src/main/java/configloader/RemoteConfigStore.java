package configloader;

import com.obvovik.base.remoteconfig.RemoteConfigClient;
import com.srain.cube.request.JsonData;

/** In-memory copy of the last remote config the app read, from disk or from the server. */
public final class RemoteConfigStore {
    /** Disk cache key under which the config is kept between runs. */
    public static final String CACHE_KEY = "remote_config";

    public RemoteConfigClient client;
    public volatile JsonData data = JsonData.newMap();

    public void update(JsonData data) {
        this.data = data == null ? JsonData.newMap() : data;
    }
}
