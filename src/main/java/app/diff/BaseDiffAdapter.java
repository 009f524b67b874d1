/*
 * Base list adapter that applies new lists through a background diff. submitList queues a pooled
 * DiffTask on its DiffCalculator, which diffs off the main thread and then swaps items and
 * dispatches change events to this adapter.
 */
package app.diff;

import adapter.ListItem;
import listdata.ListAdapterHost;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDiffAdapter<T extends ListItem> extends ListAdapterHost<T> implements DiffCallbackFactory<T> {
    public final DiffCalculator<T> diffCalculator = new DiffCalculator<>(this);

    public BaseDiffAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Replaces items directly, with no diff and no change notification.
     */
    @Override
    @Deprecated
    public final void setItems(List<T> newList) {
        items.clear();
        items.addAll(newList);
    }

    public final void submitList(List<T> newItems, DiffCallbackListener callback) {
        DiffCalculator<T> calculator = this.diffCalculator;
        ArrayList<DiffTask> pool = DiffTask.POOL;
        DiffTask task = null;
        // reuse a pooled task when one is available
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                task = pool.remove(size - 1);
                task.items = newItems;
                task.callback = callback;
            }
        }
        if (task == null) {
            task = new DiffTask(newItems, callback);
        }
        // Under the calculator's lock the task is queued and the executor started only if no run
        // loop is active, so one loop drains the queued tasks in order.
        synchronized (calculator) {
            calculator.queue.add(task);
            if (!calculator.running) {
                calculator.running = true;
                calculator.executor.execute(calculator);
            }
        }
    }

    public interface DiffCallbackListener {
        void onStart();

        void onFinish();
    }

    /**
     * Stubs out onStart, so subclasses supply only onFinish.
     */
    public static abstract class EmptyDiffCallbackListener implements DiffCallbackListener {

        @Override
        public final void onStart() {

        }
    }

}
