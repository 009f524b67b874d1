package perf;

import logging.PerfLogger;

/**
 * Entry point for finished performance metrics: each is queued with the app state it was taken in.
 */
public final class PerfTransport {
    public static PerfLogger logger;

    public void enqueueMetric(Object metricBuilder, Object processState) {
        MetricsTransport.instance.enqueue(new PendingMetric(metricBuilder, processState));
    }
}
