/*
 * Stand-in for an AppLog instance (obfuscated p6.v, not served). Initializing it keeps the context
 * and config it was given; no events are collected or sent in this build.
 */
package p6;

import android.content.Context;

import h6.i_2;

public final class v_2 {
    private volatile Context context;
    private volatile i_2 config;

    /** Initializes this instance with context and config; later calls replace both. */
    public void n(Context context, i_2 config) {
        this.context = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.config = config;
        if (config.e != null) {
            config.e.log("AppLog initialized, appId: " + config.a + ", channel: " + config.c, null);
        }
    }
}
