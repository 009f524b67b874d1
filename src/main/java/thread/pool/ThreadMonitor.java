/*
 * Reports slow TrackedTask runs and busy pools to the "app-performance" analytics sink.
 * TrackedTask.run puts each task into runningTasks. When the task finishes, CompletionListener
 * removes it and reports it if it ran over 5000 ms. A MonitorThread, started once when this class
 * initializes, scans runningTasks about every five seconds and reports each task still registered
 * past 5000 ms. A task that stays stuck is therefore reported again on each scan. reportPoolStats
 * is called after each pool submission and logs load when more than five tasks are active or
 * queued.
 */
package thread.pool;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import analytics.AnalyticsRegistry;
import analytics.AnalyticsEvent;
import analytics.AnalyticsSink;
import appconfig.AppConfig2;

public final class ThreadMonitor {
    public static final CompletionListener completionListener = new CompletionListener();
    public static final ConcurrentHashMap<String, TrackedTask> runningTasks = new ConcurrentHashMap<>();

    static {
        new MonitorThread().start();
    }

    public static void reportTimeout(TrackedTask task) {
        final AnalyticsEvent event = new AnalyticsEvent("thread-timeout");
        final Thread thread = task.thread;

        if (thread != null) {
            event.put("thread_name", thread.getName());
            event.put("thread_id", thread.getId());
        }
        event.put("id", task.id);
        // endTime is still 0 while the task runs, so exec_duration is 0 until it finishes;
        // exec_from_now always counts from the start.
        event.put("exec_duration", task.endTime == 0 ? 0 : task.endTime - task.startTime);
        event.put("exec_from_now", SystemClock.elapsedRealtime() - task.startTime);
        // The stack captured when the TrackedTask was constructed shows the code path that
        // submitted it.
        event.put("detail", Log.getStackTraceString(task.creationStack));
        // When no sink is registered under this key, the event is dropped without error.
        final AnalyticsSink tracker = AnalyticsRegistry.clients.get("app-performance");
        if (tracker != null) tracker.log(event);
    }

    public static void reportPoolStats(ThreadPoolExecutor executor, String name) {
        final long taskCount = executor.getTaskCount();
        final long completedTaskCount = executor.getCompletedTaskCount();
        final int activeCount = executor.getActiveCount();
        final int queueSize = executor.getQueue().size();
        // For example, 3 active and 3 queued give 6, which is reported, while 5 is not. When
        // AppConfig2.debugFlag is set, every call reports.
        final int notCompleted = activeCount + queueSize;
        if (notCompleted > 5 || AppConfig2.debugFlag) {
            final AnalyticsEvent event = new AnalyticsEvent("thread");
            event.put("thread_pool_name", name);
            event.put("task_count", taskCount);
            event.put("completed_task_count", completedTaskCount);
            event.put("active_count", activeCount);
            event.put("queue_size", queueSize);
            event.put("not_completed_count", notCompleted);
            final AnalyticsSink tracker = AnalyticsRegistry.clients.get("app-performance");
            if (tracker != null) tracker.log(event);
        }
    }

    public static final class CompletionListener implements TaskListener {
        public void onTaskCompleted(TrackedTask task) {
            runningTasks.remove(task.id);
            // run sets endTime just before this call, so the elapsed time here is the full run
            // time.
            if (task.getElapsedTime() > 5000L) reportTimeout(task);
        }
    }

    public static final class MonitorThread extends Thread {
        public MonitorThread() {
            setName(MonitorThread.class.getSimpleName());
        }

        @Override
        public void run() {
            while (true) {
                // wait requires holding this object's monitor, hence the synchronized block.
                synchronized (this) {
                    final long start = SystemClock.elapsedRealtime();
                    long waitMs = 5 * 1000L;
                    while (waitMs > 0) {
                        try {
                            wait(waitMs);
                        } catch (InterruptedException e) {
                            // Ignore.
                        }
                        // The remaining wait is recomputed after each wakeup or interrupt. For
                        // example, a wakeup after 2000 ms leaves 5000 - 2000 = 3000 ms, and the
                        // loop exits once 5000 ms have passed since start.
                        waitMs = 5 * 1000L - (SystemClock.elapsedRealtime() - start);
                    }
                }
                // Iterating ConcurrentHashMap values does not throw when tasks are added or
                // removed during the scan. Such tasks may or may not be seen.
                for (TrackedTask task : ThreadMonitor.runningTasks.values()) {
                    if (task.getElapsedTime() > 5000) ThreadMonitor.reportTimeout(task);
                }
            }
        }
    }
}
