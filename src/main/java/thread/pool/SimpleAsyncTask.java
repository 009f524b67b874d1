package thread.pool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task that runs {@link #doInBackground()} on the thread that runs it and then
 * {@link #onPostExecute(boolean)} on the main thread.
 * <p>
 * {@link #postToMain(Runnable)} and {@link #postToMainDelayed(Runnable, long)} post
 * plain jobs to the main thread.
 */
public abstract class SimpleAsyncTask implements Runnable {
    /**
     * Bound to the main looper explicitly, so this class can be loaded from any thread.
     */
    public static MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    private static final int MESSAGE_POST_RESULT = 0x1;

    private static final int STATUS_PENDING = 0x1;
    private static final int STATUS_RUNNING = 0x2;
    private static final int STATUS_FINISHED = 0x4;
    private static final int STATUS_CANCELED = 0x8;
    public AtomicInteger state = new AtomicInteger(STATUS_PENDING);

    public static void postToMain(Runnable job) {
        mainHandler.post(job);
    }

    public static void postToMainDelayed(Runnable job, long delayed) {
        mainHandler.postDelayed(job, delayed);
    }

    /**
     * Execute the long-operation async functions.
     */
    public abstract void doInBackground();

    /**
     * Run on main after finished.
     *
     * @param cancel True if the operation was canceled.
     */
    public abstract void onPostExecute(boolean cancel);

    public final boolean isCancelled() {
        return state.get() == STATUS_CANCELED;
    }

    @Override
    public final void run() {
        // Only the first run that finds PENDING proceeds. Repeated or concurrent calls return and
        // do nothing.
        if (!state.compareAndSet(STATUS_PENDING, STATUS_RUNNING)) {
            return;
        }
        // If this throws, no result message is sent and the state stays RUNNING.
        doInBackground();
        mainHandler.obtainMessage(
                MESSAGE_POST_RESULT,
                this).sendToTarget();
    }

    public static final class MainHandler extends Handler {
        public MainHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always the task that sent MESSAGE_POST_RESULT.
            final SimpleAsyncTask task = (SimpleAsyncTask) msg.obj;
            final int what = msg.what;
            if (what == MESSAGE_POST_RESULT) {
                // Read before the state is overwritten; after the set below, isCancelled always
                // returns false.
                final boolean cancel = task.isCancelled();
                task.state.set(STATUS_FINISHED);
                task.onPostExecute(cancel);
            }
        }
    }
}
