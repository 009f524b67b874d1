package executor;

import com.facebook.imagepipeline.core.ExecutorSupplier;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import threadpool.ThreadPool;

/**
 * Gives Fresco's image pipeline the executors of the app's {@link ThreadPool}: disk reads, disk
 * writes and thumbnails on the IO pool, decoding on the CPU pool.
 */
public final class ThreadPoolSupplier implements ExecutorSupplier {
    public final ThreadPool threadPool;

    public ThreadPoolSupplier(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    @Override
    public Executor forLocalStorageRead() {
        return threadPool.io;
    }

    @Override
    public Executor forLocalStorageWrite() {
        return threadPool.io;
    }

    @Override
    public Executor forDecode() {
        return threadPool.cpu;
    }

    @Override
    public Executor forBackgroundTasks() {
        return threadPool.background;
    }

    @Override
    public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        return threadPool.background;
    }

    @Override
    public Executor forLightweightBackgroundTasks() {
        return threadPool.lightweight;
    }

    @Override
    public Executor forThumbnailProducer() {
        return threadPool.io;
    }
}
