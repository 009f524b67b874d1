/*
 * Writes debug and warning messages under the tag fixed at construction, formatting them before
 * they reach Logger2.
 */
package logging;

import java.util.IllegalFormatException;

import camera.Logger2;

/**
 * Logger for performance monitoring, writing under a fixed tag.
 */
public final class PerfLogger {
    public final String tag;

    public PerfLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Logger2.debug(tag, format(format, args));
    }

    public void warn(String format, Object... args) {
        Logger2.warn(tag, format(format, args));
    }

    /**
     * Without arguments the text is kept as is, so a stray '%' does no harm; a format that does
     * not fit its arguments returns the bare text and drops them.
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
