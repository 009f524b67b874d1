package logging;

import java.util.IllegalFormatException;

import camera.Logger2;

/**
 * Short-hand logging over Logger2: each call takes a tag, a message and optional format arguments.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg, Object... args) {
        Logger2.info(tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Logger2.info(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Logger2.debug(tag, format(msg, args));
    }

    public static void debugf(String tag, String msg, Object... args) {
        Logger2.debug(tag, format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        Logger2.debug(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Logger2.error(tag, format(msg, args));
    }

    public static void errorf(String tag, String msg, Object... args) {
        Logger2.error(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Logger2.error(tag, format(msg, args));
    }

    /**
     * Without arguments the message is kept as is (a '%' in it is not a format). Arguments a message
     * without '%' cannot take, or that do not fit its format, are appended after it.
     */
    static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        if (msg != null && msg.indexOf('%') >= 0) {
            try {
                return String.format(msg, args);
            } catch (IllegalFormatException ignored) {
                // falls through to appending
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
