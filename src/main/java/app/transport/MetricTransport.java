package app.transport;

/** Sends one performance metric, tagged with the app's process state (foreground or background). */
public interface MetricTransport {
    void log(Object metricBuilder, Object processState);
}
