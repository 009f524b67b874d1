package perf;

import android.util.Log;

import com.google.android.datatransport.TransportFactory;
import inject.LazyProvider;

/**
 * Sends performance metrics for one log source. Firebase Performance's upload transport is not
 * part of this build, so a metric handed over is only logged.
 */
public final class MetricsSender {
    /** Held while a sender is created or sends. */
    public static final Object sharedLock = new Object();

    public final LazyProvider<TransportFactory> transportProvider;
    public final String logSource;

    public MetricsSender(LazyProvider<TransportFactory> transportProvider, String logSource) {
        this.transportProvider = transportProvider;
        this.logSource = logSource;
    }

    public void send(PendingMetric metric) {
        synchronized (sharedLock) {
            Log.d("MetricsSender", logSource + ": " + metric.metric);
        }
    }
}
