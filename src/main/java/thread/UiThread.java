package thread;

import thread.pool.SimpleAsyncTask;

/**
 * Posts work to the main thread.
 */
public final class UiThread {
    private UiThread() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        SimpleAsyncTask.postToMainDelayed(task, delayMillis);
    }
}
