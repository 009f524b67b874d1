package futureutil;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Helpers that build futures: finished ones and ones mapped from another future.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <V> ListenableFuture<V> immediate(V value) {
        return new ImmediateFuture.Success<>(value);
    }

    /**
     * Maps the input's value with function on executor once the input finishes; a failure or a
     * cancellation of the input is passed on unchanged.
     */
    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, Function<? super I, ? extends O> function,
                                                  Executor executor) {
        ListenableFuture<O> mapped = CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    completer.set(function.apply(input.get()));
                } catch (CancellationException e) {
                    completer.setCancelled();
                } catch (ExecutionException e) {
                    completer.setException(e.getCause() != null ? e.getCause() : e);
                } catch (Throwable t) {
                    completer.setException(t);
                }
            }, executor);
            return "transform";
        });
        return mapped;
    }
}
