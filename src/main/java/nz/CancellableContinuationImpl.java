package nz;

import java.util.concurrent.atomic.AtomicReference;

import app.coroutines.Continuation2;
import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a continuation so that it is resumed at most once; resumeMode tells how it was made
 * (1 for a fresh wrapper, 2 for one that may be reused).
 */
public class CancellableContinuationImpl<T> implements Continuation2<T> {
    private static final Object ACTIVE = new Object();

    public final Continuation2<T> delegate;
    public final int resumeMode;
    private final AtomicReference<Object> state = new AtomicReference<>(ACTIVE);

    public CancellableContinuationImpl(Continuation2<T> delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** Only the first result reaches the delegate; later ones are dropped. */
    @Override
    public void resumeWith(Object result) {
        if (state.compareAndSet(ACTIVE, result)) {
            delegate.resumeWith(result);
        }
    }

    /** True while this wrapper has not been resumed yet, so it can be used again. */
    public boolean y() {
        return state.get() == ACTIVE;
    }
}
