/*
 * Stand-in for AppLog's check helper (obfuscated p6.a1, not served): x reports a failed condition.
 */
package p6;

import android.util.Log;

public final class a1_2 {
    private a1_2() {
    }

    /** Returns failed; when it is true, message is logged as a warning first. */
    public static boolean x(boolean failed, String message) {
        if (failed) {
            Log.w("AppLog", message);
        }
        return failed;
    }
}
