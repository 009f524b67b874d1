package callback;

/**
 * Supplies a value when asked.
 */
public interface ValueCallback<T> {
    T get();
}
