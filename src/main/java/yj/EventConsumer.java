package yj;

/**
 * Receives one event value.
 */
public interface EventConsumer<T> {
    void accept(T value);
}
