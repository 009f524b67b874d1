package inject;

/**
 * Supplies a value on demand; the value is created on first use.
 */
public interface LazyProvider<T> {
    T get();
}
