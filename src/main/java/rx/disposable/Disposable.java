/*
 * Contract for a releasable resource: dispose releases it, and isDisposed reports whether that has
 * happened.
 */
package rx.disposable;

public interface Disposable {
    void dispose();
    
    boolean isDisposed();
}
