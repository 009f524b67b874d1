package app.diff;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.k_2;

import adapter.ListAdapterHost;

import camera.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Diffs each queued task on one background thread against the last list it handled, then posts the
 * result to the thread that built this object.
 */
public final class DiffCalculator<T> implements Runnable {
    public final DiffCallbackFactory<T> callbackFactory;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ArrayDeque<DiffTask> queue = new ArrayDeque<>();
    /**
     * The handler binds to the constructing thread's Looper, and handleMessage throws off the main
     * thread, so build this on the main thread.
     */
    public final ResultHandler<T> handler = new ResultHandler<>(this);

    /**
     * Set under the calculator lock in submitList and cleared in run's finally, so at most one
     * drain loop is scheduled at a time.
     */
    public volatile boolean running;
    /**
     * Copy of the most recently diffed list, touched only on the executor thread; null until the
     * first task completes.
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
            // The first diff uses the host's current items as the baseline, so the factory must
            // also be a ListAdapterHost.
            oldList = ((ListAdapterHost) callbackFactory).items;
        }
        DiffCallback<T> callback = callbackFactory.createCallback(oldList, newList);
        final int oldSize = callback.oldItems.size();
        final int newSize = callback.newItems.size();
        {
            List<k_2.c_2> snakes = new ArrayList<>();
            // instead of a recursive implementation, we keep our own stack to avoid potential stack overflow exceptions
            final List<k_2.f_2> stack = new ArrayList<>();

            stack.add(new k_2.f_2(oldSize, newSize));

            // Odd length, so k from -mid to mid fits. Example: old 3, new 4 gives (8)/2*2+1 = 9
            // and mid 4.
            final int max = (oldSize + newSize + 1) / 2 * 2 + 1;
            // allocate forward and backward k-lines. K lines are diagonal lines in the matrix.
            final int[] forward = new int[max];
            final int mid = max / 2;
            final int[] backward = new int[max];

            // We pool the ranges to avoid allocations for each recursive call.
            // 对切去的区域回收利用
            final List<k_2.f_2> rangePool = new ArrayList<>();
            while (!stack.isEmpty()) {
                k_2.f_2 range = stack.remove(stack.size() - 1);
                // find the middle snake of the range, searching forward and backward in turns
                k_2.g_2 snake = null;
                final int rangeOldSize = range.b - range.a;
                final int rangeNewSize = range.d - range.c;
                search:
                if (rangeOldSize >= 1 && rangeNewSize >= 1) {
                    // Half the combined size, rounded up: 3 and 4 give 4 steps.
                    final int maxSteps = (rangeNewSize + rangeOldSize + 1) / 2;
                    // Seeding k = 1 lets d = 0 start at the range's top-left corner forward and
                    // its bottom-right corner backward.
                    forward[1 + mid] = range.a;
                    backward[1 + mid] = range.b;
                    for (int d = 0; d < maxSteps; d++) {
                        final int delta = rangeOldSize - rangeNewSize;
                        // With an odd delta the two paths can only meet during a forward step;
                        // with an even delta, during a backward step.
                        final boolean checkInForward = Math.abs(delta) % 2 == 1;
                        for (int k = -d; k <= d; k += 2) {
                            int startX;
                            int x;
                            // Continue from whichever neighbouring diagonal reached further;
                            // coming from k - 1 advances x by one.
                            if (k != -d && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + mid];
                                x = startX;
                            }
                            int y = x - range.a + range.c - k;
                            // On a move from k + 1 only y changed, so the step starts one row
                            // above.
                            final int startY = d != 0 && x == startX ? y - 1 : y;
                            // Extend the diagonal while callback.b reports the contents at (x, y)
                            // as matching.
                            while (x < range.b && y < range.d && callback.b(x, y)) {
                                x++;
                                y++;
                            }
                            forward[k + mid] = x;
                            if (checkInForward) {
                                final int backwardK = delta - k;
                                // The forward path has reached or passed the backward path on the
                                // same diagonal, so this is the middle snake.
                                if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                    snake = new k_2.g_2();
                                    snake.a = startX;
                                    snake.b = startY;
                                    snake.c = x;
                                    snake.d = y;
                                    snake.e = false;
                                    break search;
                                }
                            }
                        }
                        final boolean checkInBackward = delta % 2 == 0;
                        for (int k = -d; k <= d; k += 2) {
                            int startX;
                            int x;
                            if (k != -d && (k == d || backward[k + 1 + mid] >= backward[k - 1 + mid])) {
                                startX = backward[k - 1 + mid];
                                x = startX - 1;
                            } else {
                                startX = backward[k + 1 + mid];
                                x = startX;
                            }
                            int y = range.d - (range.b - x - k);
                            final int startY = d != 0 && x == startX ? y + 1 : y;
                            while (x > range.a && y > range.c && callback.b(x - 1, y - 1)) {
                                x--;
                                y--;
                            }
                            backward[k + mid] = x;
                            if (checkInBackward) {
                                final int forwardK = delta - k;
                                if (forwardK >= -d && forwardK <= d && forward[forwardK + mid] >= x) {
                                    snake = new k_2.g_2();
                                    snake.a = x;
                                    snake.b = y;
                                    snake.c = startX;
                                    snake.d = startY;
                                    snake.e = true;
                                    break search;
                                }
                            }
                        }
                    }
                }
                if (snake != null) {
                    if (snake.a() > 0) {
                        k_2.c_2 himmelblauiana;
                        final int snakeDeltaLength = snake.d - snake.b;  // bottom - top
                        final int absSnakeDeltaLength = snake.c - snake.a; // right - left
                        // When the spans differ, one single step precedes the diagonal; the
                        // forward case shifts the start by one on the longer axis.
                        final boolean endsWithDiagonal = snakeDeltaLength != absSnakeDeltaLength;
                        if (endsWithDiagonal) {
                            himmelblauiana = snake.e
                                    ? new k_2.c_2(snake.a, snake.b, snake.a())
                                    : (snakeDeltaLength > absSnakeDeltaLength
                                    ? new k_2.c_2(snake.a, snake.b + 1, snake.a())
                                    : new k_2.c_2(snake.a + 1, snake.b, snake.a()));
                        } else {
                            himmelblauiana = new k_2.c_2(snake.a, snake.b, snake.c - snake.a);
                        }
                        snakes.add(himmelblauiana);
                    }
                    // Reuse a pooled range for the left part; the right part reuses the current
                    // range in place, so range is stale after this.
                    k_2.f_2 left = rangePool.isEmpty()
                            ? new k_2.f_2()//原左上
                            : rangePool.remove(rangePool.size() - 1);
                    left.a = range.a;
                    left.c = range.c;
                    left.b = snake.a;
                    left.d = snake.b;

                    k_2.f_2 right = range;  //原右下
                    right.b = range.b;
                    right.d = range.d;
                    right.a = snake.c;
                    right.c = snake.d;

                    // save the ranges for after this step.
                    stack.add(left);
                    stack.add(right);
                } else {
                    // Ranges without a snake are kept for reuse as left parts.
                    rangePool.add(range);
                }
            }
            // Snakes are collected in stack order, so they are sorted with k_2.a before the result
            // is built.
            Collections.sort(snakes, k_2.a);
            k_2.d_2 like = new k_2.d_2(callback, snakes, forward, backward);
            task.result = like;
        }
        // Update the baseline here, not on the main thread, so the next queued task diffs against
        // this list.
        if (this.oldList == null) {
            this.oldList = new ArrayList<>();
        }
        this.oldList.clear();
        this.oldList.addAll(newList);
        Logger2.debug(TAG, "send result to main");
        handler.obtainMessage(0, task).sendToTarget();

    }

    @Override
    public final void run() {
        try {
            Logger2.debug(TAG, "run");
            // Drains every queued task; the finally clears running even if a diff throws, so the
            // next submitList restarts the executor.
            while (queue.isEmpty() == false) {
                DiffTask task = queue.poll();
                calculateDiff(task);
            }
        } finally {
            running = false;
        }
    }

    /**
     * Holds the calculator weakly so a pending message does not keep it alive; if it has been
     * collected, the result is dropped.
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
            BaseDiffAdapter<T> host = (BaseDiffAdapter<T>) owner.callbackFactory;
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Method call should happen from the main thread.");
            }
            List<T> newList = (List<T>) task.items;
            if (task.callback != null) {
                task.callback.onStart();
            }
            // Items are replaced before the result is applied to the host. An exception while
            // applying is only printed, and onFinish still runs.
            host.items.clear();
            host.items.addAll(newList);
            try {
                task.result.a(host);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (task.callback != null) {
                task.callback.onFinish();
            }
            // The task is pooled after the callbacks, so listeners must not keep it.
            DiffTask.recycle(task);

        }
    }

}
