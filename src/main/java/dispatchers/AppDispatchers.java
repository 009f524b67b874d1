package dispatchers;

import dispatch.Dispatcher;

/**
 * The app's shared dispatchers.
 */
public final class AppDispatchers {
    /** Runs work at once on the calling thread. */
    public static final Dispatcher DISPATCHER = Runnable::run;

    private AppDispatchers() {
    }
}
