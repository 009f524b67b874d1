package async;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads an executor creates from now on. */
public final class ExecutorNamer {
    private ExecutorNamer() {
    }

    /**
     * New threads of a ThreadPoolExecutor are named prefix + a running number ("pool-1" for prefix
     * "pool-"); threads already running keep their names. Other executors are left alone.
     */
    public static void setThreadName(Executor executor, String prefix) {
        if (!(executor instanceof ThreadPoolExecutor)) {
            return;
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        if (pool.getThreadFactory() instanceof NamedFactory
                && ((NamedFactory) pool.getThreadFactory()).prefix.equals(prefix)) {
            return;
        }
        pool.setThreadFactory(new NamedFactory(pool.getThreadFactory(), prefix));
    }

    private static final class NamedFactory implements ThreadFactory {
        final ThreadFactory delegate;
        final String prefix;
        final AtomicInteger count = new AtomicInteger();

        NamedFactory(ThreadFactory delegate, String prefix) {
            this.delegate = delegate;
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = delegate.newThread(r);
            thread.setName(prefix + count.incrementAndGet());
            return thread;
        }
    }
}
