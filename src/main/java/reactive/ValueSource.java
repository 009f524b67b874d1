package reactive;

import io.reactivex.MaybeSource;

/**
 * A source of at most one value: it either yields a value or completes empty.
 */
public interface ValueSource<T> extends MaybeSource<T> {
}
