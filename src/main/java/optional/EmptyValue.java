package optional;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

import reactive.ValueSource;

/**
 * The absent value: a source that completes without a value.
 */
public final class EmptyValue implements ValueSource<Object> {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public void subscribe(MaybeObserver<? super Object> observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onComplete();
    }
}
