/*
 * A value consumer whose accept may throw a checked exception.
 */
package app.function2;

public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
