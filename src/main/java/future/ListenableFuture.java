package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * An extension of {@link Future} that accepts a {@link Runnable listener}
 * together with the {@link Executor} to run it in.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * Registers the given listener with the given executor.
     *
     * @param listener the listener to run.
     *
     * @param executor the executor to run the listener in.
     */
    void addListener(Runnable listener, Executor executor);
}
