package perf;

import android.content.Context;

import core.AppInstance;
import com.google.android.datatransport.TransportFactory;
import inject.LazyProvider;
import perfconfig.PerfSettings;
import perfstate.AppStateTracker;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands performance metrics to the sender on its own thread. Metrics that arrive before
 * initialization are queued in pendingMetrics and handed over once it is done.
 */
public final class MetricsTransport {
    public static final MetricsTransport instance = new MetricsTransport();

    public AppInstance app;
    public Context context;
    public String packageName;
    public PerfSettings settings;
    public MetricsRateLimiter rateLimiter;
    public AppStateTracker appStateTracker;
    public LazyProvider<TransportFactory> transportProvider;
    public MetricsSender sender;
    /** The application info that goes with every metric; built during initialization. */
    public Object applicationInfoBuilder;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Queue<PendingMetric> pendingMetrics = new ConcurrentLinkedQueue<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "perf-transport");
        thread.setDaemon(true);
        return thread;
    });

    private MetricsTransport() {
    }

    /**
     * Queues the metric until initialization is done; after that it goes to the sender on the
     * transport's thread when the rate limit allows.
     */
    public void enqueue(PendingMetric metric) {
        if (!initialized.get()) {
            pendingMetrics.add(metric);
            return;
        }
        executor.execute(() -> {
            MetricsRateLimiter limiter = rateLimiter;
            MetricsSender s = sender;
            if (s != null && (limiter == null || limiter.tryAcquire())) {
                s.send(metric);
            }
        });
    }
}
