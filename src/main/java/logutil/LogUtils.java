/*
 * Passes a tag, format string and arguments straight through to Logger2.debugf.
 */
package logutil;

import camera.Logger2;

/**
 * Formatted debug logging.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debugf(String tag, String format, Object... args) {
        Logger2.debugf(tag, format, args);
    }
}
