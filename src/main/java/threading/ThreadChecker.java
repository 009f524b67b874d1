package threading;

import android.os.Looper;

/**
 * Guards work that must not run on the main thread (database and conversion work).
 */
public final class ThreadChecker {
    private ThreadChecker() {
    }

    /** Throws IllegalStateException when called on the main thread. */
    public static void check() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot run this work on the main thread");
        }
    }
}
