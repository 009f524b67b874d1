/*
 * Computes list diffs on a single background thread and hands the results to the main thread. run
 * drains the queued DiffTasks in order and diffs each against the last submitted list.
 * ResultHandler then copies the new list into the adapter, dispatches the changes and recycles the
 * task.
 */
package app.diff;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.DiffUtil;

import listdata.ListAdapterHost;

import camera.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DiffCalculator<T> implements Runnable {
    public final DiffCallbackFactory<T> callbackFactory;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ArrayDeque<DiffTask> queue = new ArrayDeque<>();
    public final ResultHandler<T> handler = new ResultHandler<>(this);

    public volatile boolean running;
    /**
     * Copy of the last list diffed; it is null until the first diff, which uses the adapter's
     * current items as the old side.
     */
    public ArrayList<T> oldList;

    public DiffCalculator(DiffCallbackFactory<T> callbackFactory) {
        this.callbackFactory = callbackFactory;
    }

    public static final String TAG = DiffCalculator.class.getSimpleName();

    public final void calculateDiff(DiffTask task) {
        if (task == null) return;
        Logger2.debug(TAG, "start calculate");
        List<T> newList = (List<T>) task.items;
        List<T> oldList = this.oldList;
        if (oldList == null) {
            oldList = ((ListAdapterHost) callbackFactory).items;
        }
        DiffCallback<T> callback = callbackFactory.createCallback(oldList, newList);
        // DiffUtil searches the middle snake of each range (forward and backward in turns, with its
        // own range stack) and builds the result from the sorted diagonals, detecting moves.
        task.result = DiffUtil.calculateDiff(callback);
        if (this.oldList == null) {
            this.oldList = new ArrayList<>();
        }
        // The baseline is refreshed right after diffing, so the next queued task is compared with
        // this list even before the main thread applies it; holding a separate copy keeps later
        // edits to the caller's list out of it.
        this.oldList.clear();
        this.oldList.addAll(newList);
        Logger2.debug(TAG, "send result to main");
        handler.obtainMessage(0, task).sendToTarget();

    }

    @Override
    public final void run() {
        try {
            Logger2.debug(TAG, "run");
            while (queue.isEmpty() == false) {
                DiffTask task = queue.poll();
                calculateDiff(task);
            }
        } finally {
            // Cleared in finally, even if a diff throws, so the next submitList starts a new loop.
            running = false;
        }
    }

    /**
     * Built with the constructing thread's looper, and handleMessage throws unless that is the
     * main thread, so the adapter must be created there. The weak reference lets the calculator be
     * collected while a message is pending.
     */
    public static final class ResultHandler<T> extends Handler {
        public final WeakReference<DiffCalculator<T>> ownerRef;

        private ResultHandler(DiffCalculator<T> differ) {
            ownerRef = new WeakReference<>(differ);
        }

        @Override
        public final void handleMessage(Message msg) {
            DiffCalculator<T> owner = ownerRef.get();
            if (owner == null) return;
            DiffTask task = (DiffTask) msg.obj;
            Logger2.debug(TAG, "handleResult");
            BaseDiffAdapter host = (BaseDiffAdapter) owner.callbackFactory;
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Method call should happen from the main thread.");
            }
            List<T> newList = (List<T>) task.items;
            if (task.callback != null) {
                task.callback.onStart();
            }
            // Items are replaced before dispatch so the adapter reads the new data when notified.
            // A dispatch failure is only printed, and onFinish and recycling still run.
            host.items.clear();
            host.items.addAll(newList);
            try {
                task.result.dispatchUpdatesTo(host);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (task.callback != null) {
                task.callback.onFinish();
            }
            DiffTask.recycle(task);

        }
    }

}
