package app.exec;

import dbtask.CacheManager;
import thread.pool.ThreadPools;

/** Hands work to the app's pools: plain jobs to the IO pool, database jobs to the database thread. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void submit(Runnable task) {
        ThreadPools.executeIo(task);
    }

    public static void dispatch(CacheManager.DbAction action) {
        CacheManager.post(action);
    }
}
