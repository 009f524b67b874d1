package callbacks;

/**
 * Called with two values, e.g. a user id and a flag.
 */
public interface PairCallback<A, B> {
    void invoke(A first, B second);
}
