package f6;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/**
 * Executors that image-load callbacks are delivered on.
 */
public final class CallbackExecutors {
    /** Posts to the main thread, or runs at once when already on it. */
    public static final Executor defaultExecutor = Executors.mainThreadExecutor();

    private CallbackExecutors() {
    }
}
