package ututil;

import android.content.Context;

import appengine.AppResources;
import tracking.AppTracker;

/**
 * Process-wide access to the app tracker, its install channel and the application context the
 * analytics SDKs are started with.
 */
public final class UTUtil {
    private static UTUtil instance;
    public final Context context;
    public volatile String channel;
    public volatile AppTracker tracker;

    private UTUtil(Context context) {
        this.context = context;
    }

    public static synchronized UTUtil getInstance() {
        if (instance == null) {
            instance = new UTUtil(AppResources.getAppContext());
        }
        return instance;
    }
}
