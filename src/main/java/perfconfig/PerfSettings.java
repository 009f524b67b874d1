package perfconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import perfutil.OptionalValue;

/**
 * Settings of performance monitoring: values from remote config and values cached on the device.
 * Both start empty; remote config is not fetched in this build.
 */
public final class PerfSettings {
    public static final String LOG_SOURCE_KEY = "com.google.firebase.perf.LogSourceName";

    private static PerfSettings instance;

    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final DeviceCache deviceCache = new DeviceCache();

    private PerfSettings() {
    }

    public static synchronized PerfSettings getInstance() {
        if (instance == null) {
            instance = new PerfSettings();
        }
        return instance;
    }

    /** The log source name cached on the device; key names the setting and is not read. */
    public OptionalValue<String> readStored(Object key) {
        String value = deviceCache.values.get(LOG_SOURCE_KEY);
        return value == null ? OptionalValue.absent() : OptionalValue.of(value);
    }

    /** Numeric values from remote config by key. */
    public static final class RemoteConfig {
        public final Map<String, Long> values = new ConcurrentHashMap<>();

        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            Long value = values.get(key);
            return value != null ? value : defaultValue;
        }
    }

    /** String values kept for the process by key. */
    public static final class DeviceCache {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        public void setValue(String key, String value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }
}
