package util;

import android.os.Bundle;

import analytics.AnalyticsTracker;

/**
 * Logs named analytics events, with or without parameters, through the app's AnalyticsTracker.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        logEvent(name, new Bundle());
    }

    public void logEvent(String name, Bundle params) {
        AnalyticsTracker.getInstance().logEvent(name, params);
    }
}
