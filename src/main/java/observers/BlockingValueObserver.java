package observers;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

/**
 * Receives the outcome of a one-value source and lets a thread wait for it.
 */
public final class BlockingValueObserver<T> implements MaybeObserver<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T value;
    private volatile Throwable error;
    private volatile Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        done.countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        done.countDown();
    }

    @Override
    public void onComplete() {
        done.countDown();
    }

    /**
     * Waits for the outcome: the value, null for an empty source; an error is rethrown unchecked.
     * An interrupt disposes the subscription and is rethrown as an IllegalStateException.
     */
    public T blockingGet() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Disposable d = upstream;
            if (d != null) {
                d.dispose();
            }
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        Throwable e = error;
        if (e != null) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RuntimeException(e);
        }
        return value;
    }
}
