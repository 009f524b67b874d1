package lifecycle;

/** Holder of per-user state that is dropped when the user changes. */
public interface Resettable {
    void clear();
}
