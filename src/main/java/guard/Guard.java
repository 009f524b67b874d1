package guard;

import android.os.Looper;

import camera.Logger2;

/**
 * Checks that database work is not done on the main thread; a violation is logged, not thrown.
 */
public final class Guard {
    private Guard() {
    }

    public static void check() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            Logger2.warn("Guard", "database work on the main thread");
        }
    }
}
