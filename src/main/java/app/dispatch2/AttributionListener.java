/*
 * One shared instance handles each callback: the tracker values are updated first, then one event
 * carrying all seven attribution fields is recorded.
 */
package app.dispatch2;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Receives Adjust's install attribution: keeps the Adjust id and the install network on the
 * tracker and records the attribution as an "adjust_attribution" event.
 */
public final class AttributionListener implements OnAttributionChangedListener {
    public static final AttributionListener instance = new AttributionListener();

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // A null attribution changes nothing and records no event.
        if (attribution == null) {
            return;
        }
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // A null or empty adid or network skips its setter, so the tracker keeps what it had; the
        // event still gets the raw values.
        if (attribution.adid != null && !attribution.adid.isEmpty()) {
            tracker.setAdjustId(attribution.adid);
        }
        if (attribution.network != null && !attribution.network.isEmpty()) {
            tracker.setChannelId(attribution.network);
        }
        AnalyticsEvent event = new AnalyticsEvent("adjust_attribution");
        event.put("adid", attribution.adid);
        event.put("tracker_token", attribution.trackerToken);
        event.put("tracker_name", attribution.trackerName);
        event.put("network", attribution.network);
        event.put("campaign", attribution.campaign);
        event.put("adgroup", attribution.adgroup);
        event.put("creative", attribution.creative);
        // Recorded even when every field is null.
        tracker.record(event);
    }
}
