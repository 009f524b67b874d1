package callback;

/** Receives one result, e.g. a Pair of flags, as an event. */
public interface PairCallback<T> extends EventCallback<T> {
}
