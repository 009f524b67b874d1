package async;

import thread.pool.ThreadPools;

/** Runs short jobs off the main thread, on the IO pool. */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        ThreadPools.executeIo(runnable);
    }
}
