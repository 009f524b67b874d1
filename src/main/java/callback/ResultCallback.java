package callback;

/**
 * Receives the outcome of an operation as two values, e.g. whether it succeeded and a result code.
 */
public interface ResultCallback<A, B> {
    void accept(A result, B code);
}
