package config;

import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppGateKeepersManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gatekeepers (server feature switches) of the Facebook app: fetched through the Facebook SDK and
 * kept per application id. isLoading and lastFetchTime belong to the fetch that the loader task
 * runs.
 */
public final class CashPrizePush {
    private static final String TAG = "CashPrizePush";

    public static final CashPrizePush INSTANCE = new CashPrizePush();
    public static final AtomicBoolean isLoading = new AtomicBoolean(false);
    public static volatile long lastFetchTime;

    private static final Map<String, Map<String, Boolean>> gateKeepers = new ConcurrentHashMap<>();

    private CashPrizePush() {
    }

    /** Fetches the gatekeepers of the configured Facebook app; empty when there are none. */
    public JSONObject fetchGateKeepers() {
        JSONObject result = FetchedAppGateKeepersManager.queryAppGateKeepers(FacebookSdk.getApplicationId(), true);
        return result != null ? result : new JSONObject();
    }

    /**
     * Stores the gatekeepers of a fetch response ({"data":[{"gatekeepers":[{"key","value"}]}]})
     * for applicationId, replacing values of the same keys.
     */
    public static void parseAppGateKeepers(String applicationId, JSONObject json) {
        Map<String, Boolean> values = gateKeepers.get(applicationId);
        if (values == null) {
            values = new ConcurrentHashMap<>();
            gateKeepers.put(applicationId, values);
        }
        JSONArray data = json.optJSONArray("data");
        JSONObject first = data != null ? data.optJSONObject(0) : null;
        JSONArray list = first != null ? first.optJSONArray("gatekeepers") : null;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (entry != null && entry.has("key")) {
                values.put(entry.optString("key"), entry.optBoolean("value"));
            }
        }
    }

    /** Called when a fetch has ended, whatever its outcome. */
    public void onFetchFinished() {
        Log.d(TAG, "gatekeepers fetched for " + gateKeepers.size() + " app(s)");
    }
}
