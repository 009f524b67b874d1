/*
 * Carries one diff request and its result between threads, and recycles through a shared pool
 * guarded by synchronizing on POOL.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public final class DiffTask {

    public List<?> items;
    public DiffUtil.DiffResult result;
    public BaseDiffAdapter.DiffCallbackListener callback;

    public DiffTask(List<?> items, BaseDiffAdapter.DiffCallbackListener callback) {
        this.items = items;
        this.callback = callback;
    }

    public static final ArrayList<DiffTask> POOL = new ArrayList<>();

    /**
     * Fields are cleared before pooling; with ten tasks already pooled, an eleventh is dropped and
     * left for garbage collection.
     */
    public static void recycle(DiffTask task) {
        task.items = null;
        task.callback = null;
        task.result = null;
        synchronized (POOL) {
            final int size = POOL.size();
            if (size < 10) {
                POOL.add(task);
            }
        }
    }

}
