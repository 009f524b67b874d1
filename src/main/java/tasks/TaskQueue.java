package tasks;

import com.obvovik.base.AppDatabase;

import dbtask.CacheManager;

/**
 * Database work queued through CacheManager.
 */
public final class TaskQueue {
    private TaskQueue() {
    }

    /** A database job; posting it to CacheManager runs runDatabaseOp on the database thread. */
    public interface Job extends CacheManager.DbAction {
        void runDatabaseOp(AppDatabase database);

        @Override
        default void run(AppDatabase database) {
            runDatabaseOp(database);
        }
    }
}
