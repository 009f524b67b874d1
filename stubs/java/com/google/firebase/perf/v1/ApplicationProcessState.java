/* Stand-in for Firebase Performance (com.google.firebase.perf.v1.ApplicationProcessState): whether
 * the app was in the foreground or the background when a metric was taken. */
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND
}
