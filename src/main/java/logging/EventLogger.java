package logging;

import analytics.AnalyticsEvent;

import com.obvovik.lib_av.log.AVLogClient;

/**
 * Logs the outcome of the call classes' requests to the call log client.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /** A call-params request from uid to toUid, started from the place "from": its result ("success", "fail"). */
    public static void logCallParamsRequest(String uid, String toUid, String from, String result) {
        AnalyticsEvent event = new AnalyticsEvent("callParamsRequest");
        event.put("uid", uid);
        event.put("toUid", toUid);
        event.put("from", from);
        event.put("result", result);
        AVLogClient.Companion.getInstance().log(event);
    }
}
