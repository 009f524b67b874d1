package logging;

/** Names the source a LogRecord is written under, e.g. a queue or a component. */
public final class LogContext {
    public final String name;

    public LogContext(String name) {
        this.name = name;
    }
}
