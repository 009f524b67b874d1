/*
 * A no-argument callback whose single method may throw checked exceptions.
 */
package app.function2;

public interface ThrowingAction {

    void cancel() throws Exception;

}
