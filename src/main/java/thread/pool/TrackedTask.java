/*
 * Wraps a Runnable and records which thread ran it, its start and end times, and the stack at
 * construction. While the task runs, it registers itself in ThreadMonitor.runningTasks.
 * ThreadMonitor reads these fields to detect runs over 5000 ms.
 */
package thread.pool;

import android.os.SystemClock;

import java.util.UUID;

/**
 * A runnable task but track the execution time and state.
 */
public final class TrackedTask implements Runnable {
    // Captures the stack of the code that created the task.
    public final Exception creationStack;
    public final TaskListener listener;
    public final Runnable task;
    public final String id;
    /**
     * endTime stays 0 until the run finishes; both times are elapsedRealtime values in
     * milliseconds.
     */
    public long endTime, startTime;
    public Thread thread;

    public TrackedTask(Runnable task) {
        this.listener = ThreadMonitor.completionListener;
        this.task = task;
        this.id = UUID.randomUUID().toString();
        this.creationStack = new Exception();
    }

    public long getElapsedTime() {
        long elapsedTime = endTime == 0 ? 0 : endTime - startTime;
        // While the task is running, endTime is 0, so the result is now minus start. For example,
        // start 1000 and now 7000 give 6000.
        if (elapsedTime == 0) elapsedTime = SystemClock.elapsedRealtime() - startTime;
        return elapsedTime;
    }

    @Override
    public void run() {
        this.thread = Thread.currentThread();
        this.startTime = SystemClock.elapsedRealtime();
        ThreadMonitor.runningTasks.put(id, this);
        // finally makes sure endTime is set and the task leaves runningTasks even when the
        // runnable throws.
        try {
            this.task.run();
        } finally {
            this.endTime = SystemClock.elapsedRealtime();
            ((ThreadMonitor.CompletionListener) listener).onTaskCompleted(this);
        }
    }
}
