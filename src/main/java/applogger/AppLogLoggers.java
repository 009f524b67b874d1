package applogger;

import camera.Logger2;

/**
 * Loggers handed to the AppLog SDK.
 */
public final class AppLogLoggers {
    public static final ConsoleLogger consoleLogger = new ConsoleLogger();

    /** Writes the SDK's log lines to the app log under the "AppLog" tag. */
    public static final class ConsoleLogger {
        public void log(String msg, Throwable t) {
            if (t == null) {
                Logger2.debug("AppLog", msg);
            } else {
                Logger2.errorThrowable("AppLog", msg, t);
            }
        }
    }
}
