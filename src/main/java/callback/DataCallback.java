package callback;

/** Supplies data when asked. */
public interface DataCallback<T> {
    T get();
}
