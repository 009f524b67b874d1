package dispose;

import io.reactivex.disposables.Disposable;

/** Disposable helpers. */
public final class DisposeUtils {

    private DisposeUtils() {
    }

    /** Disposes each of disposables that is set and not disposed yet. */
    public static void disposeAll(Disposable... disposables) {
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
