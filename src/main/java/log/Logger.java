package log;

import java.util.IllegalFormatException;

import camera.Logger2;

/**
 * Short logging calls over Logger2: one-letter levels (d, i, w, e) plus error and errorFormat.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    /** Logs String.format(format, args) as an error; a bad format logs the raw format string. */
    public static void errorFormat(String tag, String format, Object... args) {
        String msg;
        try {
            msg = args == null || args.length == 0 ? format : String.format(format, args);
        } catch (IllegalFormatException e) {
            msg = format;
        }
        Logger2.error(tag, msg);
    }
}
