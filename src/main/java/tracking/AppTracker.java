package tracking;

import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends app events to Firebase Analytics and the Facebook event log. Every event carries
 * commonParams and the install channel.
 */
public final class AppTracker {
    public final Bundle commonParams = new Bundle();
    public volatile String channel = "";
    public volatile boolean initialized;
    public FirebaseAnalytics firebaseAnalytics;
    public AppEventsLogger facebookLogger;

    /** Dropped until initialized is set. Keys in params win over the common ones. */
    public void logEvent(String name, Bundle params) {
        if (!initialized) {
            return;
        }
        Bundle merged;
        synchronized (commonParams) {
            merged = new Bundle(commonParams);
        }
        merged.putString("channel", channel);
        if (params != null) {
            merged.putAll(params);
        }
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, merged);
        }
        if (facebookLogger != null) {
            facebookLogger.logEvent(name, merged);
        }
    }

    /** Like logEvent, plus launch_ms: the time since the process started, in milliseconds. */
    public void logLaunchEvent(String name, Bundle params) {
        Bundle withLaunch = params != null ? new Bundle(params) : new Bundle();
        withLaunch.putLong("launch_ms", SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
        logEvent(name, withLaunch);
    }
}
