package dbtask;

import com.obvovik.base.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import camera.Logger2;
import thread.pool.ThreadPools;

/**
 * Runs work against the signed-in user's Room database on the app's db thread: actions are queued
 * and forgotten, queries wait for their result.
 */
public final class CacheManager {
    public static final String TAG = "lib-dao";
    /** Prefix of the db pool's thread names (ThreadPools.NamedThreadFactory). */
    public static final String DB_THREAD_PREFIX = "cp-db-executor-";

    /** A write (or any work without a result) against the database. */
    public interface DbAction {
        void run(AppDatabase database);
    }

    /** A read against the database; the result is handed back to the caller of get/queryList. */
    public interface DbQuery {
        Object queryMessages(AppDatabase database);
    }

    private CacheManager() {
    }

    /** Queues the action for the database open now; failures are logged. */
    public static void post(DbAction action) {
        ThreadPools.executeDb(() -> {
            try {
                action.run(AppDatabase.getInstance());
            } catch (Throwable t) {
                Logger2.errorThrowable(TAG, "db action failed: " + action, t);
            }
        });
    }

    /**
     * Queues the action for uid's database. When another user's database is open by the time it
     * runs (sign-out or switch), the action is dropped and logged.
     */
    public static void postForUser(String uid, DbAction action) {
        ThreadPools.executeDb(() -> {
            try {
                action.run(AppDatabase.getInstance(uid));
            } catch (Throwable t) {
                Logger2.errorThrowable(TAG, "db action for " + uid + " failed: " + action, t);
            }
        });
    }

    /**
     * Runs the query on the db thread and waits for its result. On a db thread it runs in place,
     * so a task already there cannot wait on itself. Failures are rethrown unchecked.
     */
    public static Object get(DbQuery query) {
        if (Thread.currentThread().getName().startsWith(DB_THREAD_PREFIX)) {
            return query.queryMessages(AppDatabase.getInstance());
        }
        FutureTask<Object> task = new FutureTask<>(() -> query.queryMessages(AppDatabase.getInstance()));
        ThreadPools.executeDb(task);
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted waiting for " + query, e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** Like get, for a query whose result is a list of rows. */
    @SuppressWarnings("unchecked")
    public static List<Object> queryList(DbQuery query) {
        return (List<Object>) get(query);
    }
}
