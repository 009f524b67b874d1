/*
 * A one-argument function whose apply may throw a checked exception.
 */
package app.function2;

public interface ThrowingFunction<T, R> {
    R apply(T value) throws Exception;
}
