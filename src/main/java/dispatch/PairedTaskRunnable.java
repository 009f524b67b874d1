package dispatch;

import perf.MetricsTransport;
import perf.PendingMetric;

/**
 * Work on a pair of objects, picked by kind. Kind 9 hands a metric that was queued before the
 * transport finished starting to the transport; other kinds do nothing.
 */
public final class PairedTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairedTaskRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((MetricsTransport) first).enqueue((PendingMetric) second);
        }
    }
}
