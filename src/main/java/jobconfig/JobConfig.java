/*
 * Holds the job queue settings until build() is called; each call makes a new Configuration from
 * the fields' values at that moment.
 */
package jobconfig;

import android.content.Context;

import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.birbit.android.jobqueue.timer.Timer;

/**
 * Settings of the app's job queue as plain fields; {@link #build()} turns them into the job queue
 * library's Configuration. A null field keeps the library's default.
 */
public class JobConfig {
    public Context appContext;
    public CustomLogger logger;
    /**
     * The four int fields start at the library's own constants and are always passed, so only the
     * nullable fields can fall back to a default; a value set here reaches the library unchanged.
     */
    public int minConsumerCount = Configuration.MIN_CONSUMER_COUNT;
    public int maxConsumerCount = Configuration.MAX_CONSUMER_COUNT;
    public int loadFactor = Configuration.DEFAULT_LOAD_FACTOR_PER_CONSUMER;
    public int consumerKeepAlive = Configuration.DEFAULT_THREAD_KEEP_ALIVE_SECONDS;
    public QueueFactory queueFactory;
    public NetworkUtil networkMonitor;
    public Timer timer;

    public Configuration build() {
        // appContext has no default and is handed over as it is.
        Configuration.Builder builder = new Configuration.Builder(appContext)
                .minConsumerCount(minConsumerCount)
                .maxConsumerCount(maxConsumerCount)
                .loadFactor(loadFactor)
                .consumerKeepAlive(consumerKeepAlive);
        if (logger != null) {
            builder.customLogger(logger);
        }
        if (queueFactory != null) {
            builder.queueFactory(queueFactory);
        }
        if (networkMonitor != null) {
            builder.networkUtil(networkMonitor);
        }
        if (timer != null) {
            builder.timer(timer);
        }
        return builder.build();
    }
}
