package camerautil;

import android.util.Log;

/**
 * Debug logging of the camera code; a message is written only when its tag is loggable at DEBUG.
 */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String msg, Throwable t) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, t);
        }
    }
}
