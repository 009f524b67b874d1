/*
 * Stand-in for the ByteRTC engine's log helper: e() writes an error line to android.util.Log.
 */
package com.ss.bytertc.engine.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
