package common;

import android.os.Looper;

/**
 * Thread checks for work that must not run on the main thread.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** Throws IllegalStateException when called on the main thread. */
    public static void assertBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
