package app.function2;

/** Takes two values; may throw any checked Exception to its caller. */
public interface ThrowingBiConsumer {
    void accept(Object first, Object second) throws Exception;
}
