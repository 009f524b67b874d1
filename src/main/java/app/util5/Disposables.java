/*
 * Disposes each Disposable passed in that is non-null and not already disposed; null entries and
 * disposed ones are skipped.
 */
package app.util5;

import android.annotation.SuppressLint;

import io.reactivex.disposables.Disposable;

@SuppressLint("CheckResult")
public final class Disposables {
    
    public static void disposeAll(Disposable... disposables) {
        for (Disposable disposable : disposables)
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
    }
    
}
