/*
 * Wraps a concurrent map for key lookups with a caller default and logs each miss as an analytics
 * event. getInstance creates one shared instance on first use, under the class lock.
 */
package userdata;

import com.obvovik.base.log.BaseLogClient;

import java.util.concurrent.ConcurrentHashMap;

import analytics.AnalyticsEvent;

public final class KeyStore {
    public static KeyStore instance;
    public ConcurrentHashMap map = new ConcurrentHashMap();

    /**
     * Each miss sends a "doc_key_not_found" event carrying the key through the shared log client.
     */
    public static void logMissingKey(String key) {
        AnalyticsEvent event1 = new AnalyticsEvent("doc_key_not_found");
        event1.put("key", key);
        BaseLogClient.Companion.getInstance().log(event1);
    }

    public static synchronized KeyStore getInstance() {
        if (instance == null) {
            instance = new KeyStore();
        }
        return instance;
    }

    public final CharSequence lookup(String key, String defaultValue) {
        // An absent key logs a miss and returns the caller's default.
        if (!map.containsKey(key)) {
            logMissingKey(key);
            return defaultValue;
        }
        final Entry e = (Entry) map.get(key);
        if (e != null) {
            throw null;
        }
        logMissingKey(key);
        return defaultValue;
    }

    public static final class Entry {
    }
}
