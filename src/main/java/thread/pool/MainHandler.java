package thread.pool;

/**
 * Delayed posts to the main thread, through SimpleAsyncTask's main-looper handler.
 */
public final class MainHandler {
    private MainHandler() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        SimpleAsyncTask.postToMainDelayed(task, delayMillis);
    }
}
