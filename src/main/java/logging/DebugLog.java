package logging;

import java.util.IllegalFormatException;

import camera.Logger2;

/**
 * Debug logging tagged by the calling class, with a minimum level callers can read.
 */
public final class DebugLog {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;

    /** Lowest level that is written; below it nothing is logged. */
    public static int minLevel = DEBUG;

    private DebugLog() {
    }

    /** Writes String.format(format, args) under the simple name of cls when DEBUG is enabled. */
    public static void log(Class<?> cls, String format, Object... args) {
        if (minLevel > DEBUG) {
            return;
        }
        String msg;
        try {
            msg = String.format(format, args);
        } catch (IllegalFormatException e) {
            msg = format;
        }
        Logger2.debug(cls.getSimpleName(), msg);
    }
}
