/*
 * Holds one ThreadPoolExecutor with two core and four maximum threads, fed by an unbounded
 * LinkedBlockingQueue and a factory that names each thread from a prefix. Because the queue never
 * rejects an offer, the pool never starts more than its two core threads, and extra tasks wait in
 * the queue. Core threads may time out after one idle second, so an idle pool can drop to zero
 * threads.
 */
package thread.pool;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SimpleExecutor {
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    /**
     * Created when the class loads, and shared through this static field.
     */
    public static SimpleExecutor instance = new SimpleExecutor("simple-executor-pool-");
    public final ThreadPoolExecutor executor;
    public final LinkedBlockingQueue workQueue = new LinkedBlockingQueue();

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public SimpleExecutor(String namePrefix) {
        this.executor = new ThreadPoolExecutor(
                2,
                4,
                1L,
                keepAliveUnit,
                workQueue,
                new SimpleThreadFactory(namePrefix));
        // allowCoreThreadTimeOut needs a positive keep-alive, which the one-second value above
        // satisfies.
        this.executor.allowCoreThreadTimeOut(true);
    }

    public static final class SimpleThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public SimpleThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            this.group = (s != null) ?
                    s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // poolNumber is static and shared by every SimpleThreadFactory. For example, the
            // prefix "simple-executor-pool-" with pool number 1 gives
            // "simple-executor-pool-1-thread-", and threads are then named with 1, 2 and so on
            // appended.
            this.namePrefix = name + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the VM default.
            final Thread t = new Thread(
                    this.group,
                    r,
                    this.namePrefix + this.threadNumber.getAndIncrement(),
                    0);

            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to non-daemon and normal priority here.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
