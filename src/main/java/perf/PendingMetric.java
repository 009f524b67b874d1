package perf;

/**
 * A performance metric waiting to be sent, with the app state it was taken in.
 */
public final class PendingMetric {
    public final Object metric;
    public final Object processState;

    public PendingMetric(Object metric, Object processState) {
        this.metric = metric;
        this.processState = processState;
    }
}
