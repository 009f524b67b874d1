/*
 * Each execute method wraps the runnable in a TrackedTask, so ThreadMonitor times it. For the
 * three pools, it then logs pool stats under that pool's name. The pools are built in the static
 * block at the end, which runs after the size fields above are set. All three pools use unbounded
 * queues, so none runs more threads than its core size. initExecutor, with zero core threads,
 * still runs its queued tasks on one thread that ThreadPoolExecutor starts when no worker exists.
 */
package thread.pool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared thread pools for database, init and IO tasks, plus an executor
 * that posts to the main thread. Every submitted task is wrapped in a
 * {@link TrackedTask}.
 */
public final class ThreadPools {
    /**
     * For example, on 8 processors this is 9, and maxPoolSize is then (9 - 1) * 2 + 1 = 17.
     */
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    // Twice the processor count, plus one.
    public static final int maxPoolSize = (corePoolSize - 1) * 2 + 1;
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    public static final ThreadPoolExecutor dbExecutor, initExecutor, ioExecutor;


    public static ThreadPoolExecutor createExecutor(String name, int corePoolSize, int maxPoolSize) {
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60L,
                keepAliveUnit,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory(name));
        // With core timeout enabled, the 60-second keep-alive also applies to core threads, so an
        // idle pool shrinks to zero threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static void executeDb(Runnable runnable) {
        dbExecutor.execute(new TrackedTask(runnable));
        // Stats are read right after submission, so the new task is counted among the active or
        // queued tasks.
        ThreadMonitor.reportPoolStats(dbExecutor, "cp-db-executor-");
    }

    public static void executeInit(Runnable runnable) {
        initExecutor.execute(new TrackedTask(runnable));
        ThreadMonitor.reportPoolStats(initExecutor, "cp-init-executor-");
    }

    public static void executeIo(Runnable runnable) {
        ioExecutor.execute(new TrackedTask(runnable));
        ThreadMonitor.reportPoolStats(ioExecutor, "cp-io-executor-");
    }

    public static void executeMain(Runnable runnable) {
        // Main-thread tasks are also tracked and reported when they run over 5000 ms, but no pool
        // stats are logged for them.
        mainExecutor.execute(new TrackedTask(runnable));
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // poolNumber is shared by all NamedThreadFactory instances, so the static block's
            // pools get 1, 2 and 3 in creation order. This gives names such as
            // "cp-io-executor-3-thread-1".
            namePrefix = name + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // Threads inherit daemon status and priority from their creator, so both are
            // normalized here.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // The command always runs later on the main thread, even when execute is called from
            // the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    static {
        dbExecutor = createExecutor("cp-db-executor-", corePoolSize, maxPoolSize);
        initExecutor = createExecutor("cp-init-executor-", 0, 2);
        ioExecutor = createExecutor("cp-io-executor-", corePoolSize, maxPoolSize);
    }
}
