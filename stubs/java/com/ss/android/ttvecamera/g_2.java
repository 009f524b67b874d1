package com.ss.android.ttvecamera;

import android.util.Log;

/**
 * Stand-in for the TE camera engine's log helper: b logs an error line, e an info line, both to
 * android.util.Log under the caller's tag.
 */
public final class g_2 {

    private g_2() {
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }
}
