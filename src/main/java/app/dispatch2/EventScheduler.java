package app.dispatch2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.task.DispatchTask2;

/**
 * Schedules the persist of collected log events (DispatchTask2.TASK_4) 15 seconds after the first
 * start; starts while one is pending add nothing.
 */
public final class EventScheduler {
    private static final long FLUSH_DELAY_SECONDS = 15;
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "event-scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private static ScheduledFuture<?> pending;

    private EventScheduler() {
    }

    public static synchronized void start() {
        if (pending != null && !pending.isDone()) {
            return;
        }
        pending = executor.schedule(DispatchTask2.TASK_4, FLUSH_DELAY_SECONDS, TimeUnit.SECONDS);
    }
}
