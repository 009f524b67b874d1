package blocking;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import async.AsyncResult;

/** Waits on the calling thread for an AsyncResult. */
public final class BlockingResult<T> {
    private final AsyncResult<T> source;

    public BlockingResult(AsyncResult<T> source) {
        this.source = source;
    }

    /** Blocks until the value is set and returns it; an interrupt is rethrown unchecked. */
    public T await() {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<>();
        source.addListener(value -> {
            result.set(value);
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while waiting for the result", e);
        }
        return result.get();
    }
}
