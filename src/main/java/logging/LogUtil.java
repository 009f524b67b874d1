/*
 * Forwards a tagged debug message straight to Logger2, without formatting.
 */
package logging;

import camera.Logger2;

/**
 * Tagged debug logging.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void debug(String tag, String msg) {
        Logger2.debug(tag, msg);
    }
}
