package logging;

import java.util.logging.Logger;

/** Where LogRecords go: the java.util.logging logger they are written to and an optional sink set by the host. */
public final class LogSettings {
    /** Receives log output in addition to the logger; null until the host installs one. */
    public interface Sink {
    }

    public static Sink sink;

    public static final Logger logger = Logger.getLogger(LogSettings.class.getName());

    private LogSettings() {
    }
}
