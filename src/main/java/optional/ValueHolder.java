/*
 * Holds one value fixed at construction and hands it to each subscriber at once, on the thread
 * that subscribes.
 */
package optional;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

import reactive.ValueSource;

/**
 * A present, non-null value: a source that yields it.
 */
public final class ValueHolder<T> implements ValueSource<T> {
    public final T value;

    public ValueHolder(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        this.value = value;
    }

    @Override
    public void subscribe(MaybeObserver<? super T> observer) {
        // The disposable passed is already disposed because nothing is left to cancel before
        // onSuccess runs.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(value);
    }
}
