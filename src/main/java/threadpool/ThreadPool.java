package threadpool;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import thread.pool.ThreadPools;

/**
 * The app's executors for background work: disk IO on the shared IO pool, CPU-bound work on one
 * thread per processor, scheduled background tasks, and a single thread for short tasks.
 */
public final class ThreadPool {
    public static final int cpuCount = Math.max(1, Runtime.getRuntime().availableProcessors());

    public final Executor io = ThreadPools.ioExecutor;
    public final Executor cpu = ThreadPools.createExecutor("cp-cpu-executor-", cpuCount, cpuCount);
    public final ScheduledExecutorService background = new ScheduledThreadPoolExecutor(cpuCount,
            new ThreadPools.NamedThreadFactory("cp-background-executor-"));
    public final Executor lightweight = ThreadPools.createExecutor("cp-lightweight-executor-", 1, 1);
}
