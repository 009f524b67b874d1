/* Stand-in for Firebase Performance (com.google.firebase.perf.util.Timer): a point in time that
 * trace and span recorders hold; callers only pass it around. */
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {
    private final long wallMicros;
    private final long elapsedMicros;

    /** Marks the current moment. */
    public Timer() {
        wallMicros = System.currentTimeMillis() * 1000L;
        elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
