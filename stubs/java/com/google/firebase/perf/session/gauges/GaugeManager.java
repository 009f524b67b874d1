/* Stand-in for Firebase Performance (com.google.firebase.perf.session.gauges.GaugeManager): this
 * build collects no gauges, so a flush only records which session and process state it was for. */
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    public String lastSessionId;
    public ApplicationProcessState lastProcessState;

    /** Flushes the gauges collected for the session. */
    public static void c(GaugeManager manager, String sessionId, ApplicationProcessState state) {
        manager.lastSessionId = sessionId;
        manager.lastProcessState = state;
    }
}
