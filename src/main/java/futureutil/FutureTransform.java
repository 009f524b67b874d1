package futureutil;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Turns the value of one finished future into a further future.
 */
public interface FutureTransform<I, O> {
    ListenableFuture<O> apply(I input);
}
