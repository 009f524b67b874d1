package reactive;

import io.reactivex.SingleOnSubscribe;

/**
 * Produces one result for each subscriber through the emitter it is given, as Single.create runs
 * it.
 */
public interface EmitterSource<T> extends SingleOnSubscribe<T> {
}
