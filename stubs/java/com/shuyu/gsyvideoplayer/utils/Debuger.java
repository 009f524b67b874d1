// Stand-in for GSYVideoPlayer: Debuger, the player's switchable log helper.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static volatile boolean enabled;

    private Debuger() {
    }

    /** Turns the player's logging on. */
    public static void enable() {
        enabled = true;
    }

    public static void printfLog(String log) {
        if (enabled && log != null) {
            Log.i(TAG, log);
        }
    }

    public static void printfError(String log) {
        if (enabled && log != null) {
            Log.e(TAG, log);
        }
    }
}
