package app.dispatch2;

import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;

import java.util.concurrent.ScheduledFuture;

import sinks.LogSink;

/** Collects log events in memory until DispatchTask2 persists them and starts a new sink. */
public final class CrashReporter {
    /** Events not yet persisted; replaced by an empty sink after each persist. */
    public static volatile LogSink logSink = new LogSink(5);

    /** The timed flush waiting to run, if any; ActionTask.TASK_3 clears it when it runs. */
    public static volatile ScheduledFuture<?> pendingFlush;

    private CrashReporter() {
    }

    /** Sends the app events the Facebook SDK holds; reason is recorded with the flush. */
    public static void flush(FlushReason reason) {
        AppEventQueue.flush(reason);
    }
}
