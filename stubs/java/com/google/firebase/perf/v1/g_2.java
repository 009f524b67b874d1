/* Stand-in for Firebase Performance (com.google.firebase.perf.v1 metric message, shrunk name g_2):
 * one metric to send, holding either gauge readings or a network request. */
package com.google.firebase.perf.v1;

public class g_2 {
    public f_2 gaugeMetric;
    public i_2 networkRequestMetric;

    /** A builder for a new, empty metric. */
    public static b_2 D() {
        return new b_2(new g_2());
    }

    /** Sets the gauge readings. */
    public static void y(g_2 metric, f_2 gaugeMetric) {
        metric.gaugeMetric = gaugeMetric;
    }

    /** Sets the network request. */
    public static void z(g_2 metric, i_2 networkRequestMetric) {
        metric.networkRequestMetric = networkRequestMetric;
    }

    /** Builds a metric in place: b is the message being filled. */
    public static class b_2 {
        public final g_2 b;

        public b_2(g_2 message) {
            this.b = message;
        }

        /** Makes b safe to change; b is never shared here, so there is nothing to copy. */
        public void o() {
        }
    }
}
