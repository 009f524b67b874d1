package executor;

import com.facebook.imagepipeline.core.ExecutorSupplier;

/**
 * The executors the image pipeline runs on, set once at start-up.
 */
public final class ExecutorRegistry {
    public static ExecutorSupplier executorSupplier;

    private ExecutorRegistry() {
    }
}
