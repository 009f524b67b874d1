package common;

import threadpool.ThreadPool;

/**
 * Holds the process-wide {@link ThreadPool}.
 */
public final class ExecutorHolder {
    public static final ThreadPool threadPool = new ThreadPool();

    private ExecutorHolder() {
    }
}
