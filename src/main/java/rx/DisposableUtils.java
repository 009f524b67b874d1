package rx;

import io.reactivex.disposables.Disposable;

/**
 * Disposes Rx subscriptions that may be null or already disposed.
 */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static void dispose(Disposable... disposables) {
        if (disposables == null) {
            return;
        }
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
