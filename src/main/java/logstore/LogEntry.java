package logstore;

/**
 * One stored log message with its tag and the wall-clock time (ms) it was stored at.
 */
public final class LogEntry {
    public final String tag;
    public final String message;
    public final long time;

    public LogEntry(String tag, String message, long time) {
        this.tag = tag;
        this.message = message;
        this.time = time;
    }

    @Override
    public String toString() {
        return time + " " + tag + ": " + message;
    }
}
