package logsink;

/**
 * Receives every message the app logs, before logcat filtering.
 */
public interface LogSink {
}
