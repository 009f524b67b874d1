package tracking;

import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

/**
 * Reports ad conversion events (e.g. JOIN_SHOPPING_CART) to the app's analytics tracker, with the
 * content id and value when given.
 */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(String event, String contentId, String value) {
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(contentId)) {
            params.putString("content_id", contentId);
        }
        if (!TextUtils.isEmpty(value)) {
            params.putString("value", value);
        }
        AnalyticsTracker.getInstance().logEvent(event, params);
    }
}
