package core;

import android.content.Context;

/**
 * The app's handle for the performance-metrics backend: its application context and options
 * (the backend's app id). ensureActive fails once the instance was shut down.
 */
public final class AppInstance {
    /** The options the instance was set up with. */
    public static final class Options {
        public final String appId;

        public Options(String appId) {
            this.appId = appId;
        }
    }

    public final Context applicationContext;
    public final Options options;
    private volatile boolean deleted;

    public AppInstance(Context context, Options options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    /** Shuts the instance down; later ensureActive calls fail. */
    public void delete() {
        deleted = true;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("AppInstance was deleted");
        }
    }
}
