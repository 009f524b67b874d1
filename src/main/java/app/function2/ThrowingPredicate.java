/*
 * A boolean test on a value that may throw checked exceptions.
 */
package app.function2;

public interface ThrowingPredicate<T> {
    boolean test(T value) throws Exception;
}
