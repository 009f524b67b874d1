package logging;

/** One message to be written to the log under a LogContext. */
public final class LogRecord {
    public final String message;

    public LogRecord(String message) {
        this.message = message;
    }
}
