package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background worker thread; tasks run in the order they were queued.
 */
public final class WorkerExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "worker");
        thread.setDaemon(true);
        return thread;
    });

    private WorkerExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
