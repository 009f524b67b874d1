package logging;

import camera.Logger2;

/**
 * Tagged logging by level name.
 */
public final class Log {
    private Log() {
    }

    public static void error(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}
