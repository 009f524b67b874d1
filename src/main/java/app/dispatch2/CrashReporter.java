package app.dispatch2;

import sinks.LogSink;

/** Collects log events in memory until DispatchTask2 persists them and starts a new sink. */
public final class CrashReporter {
    /** Events not yet persisted; replaced by an empty sink after each persist. */
    public static volatile LogSink logSink = new LogSink(5);

    private CrashReporter() {
    }
}
