package callback;

/**
 * Receives one value.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
