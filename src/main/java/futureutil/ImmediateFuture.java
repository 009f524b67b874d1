/*
 * Already-finished ListenableFuture: isDone is always true, cancel has no effect, and get never
 * blocks; the Success and Failed subclasses differ only in what get returns or throws.
 */
package futureutil;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is already finished, either with a value or with a failure.
 */
public abstract class ImmediateFuture<V> implements ListenableFuture<V> {

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The future is already finished, so the listener is handed to executor at once; with a
        // direct executor it runs before addListener returns.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Always false: a finished future can't be cancelled, matching isCancelled.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        // The timeout is ignored because get never waits.
        return get();
    }

    @Override
    public abstract V get() throws ExecutionException;

    /** Finished with a value. */
    public static final class Success<V> extends ImmediateFuture<V> {
        private final V value;

        public Success(V value) {
            this.value = value;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public String toString() {
            return super.toString() + "[value=" + value + "]";
        }
    }

    /** Finished with a failure, rethrown by get() wrapped in an ExecutionException. */
    public static final class Failed<V> extends ImmediateFuture<V> {
        private final Throwable cause;

        public Failed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public V get() throws ExecutionException {
            // Each call throws a new ExecutionException around the same cause;
            // FutureUtils.transform unwraps it with getCause.
            throw new ExecutionException(cause);
        }

        @Override
        public String toString() {
            return super.toString() + "[status=FAILURE, cause=" + cause + "]";
        }
    }
}
