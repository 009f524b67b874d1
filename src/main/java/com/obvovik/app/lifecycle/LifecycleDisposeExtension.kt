/*
 * Adds extensions that dispose a Disposable only while it is still active, and that tie this
 * disposal to a lifecycle's ON_DESTROY event through LifecycleEventObserverImpl.
 */
package com.obvovik.app.lifecycle

import androidx.lifecycle.Lifecycle
import rx.disposable.Disposable

fun <T : Disposable> T.disposeIfActive() {
    if (!isDisposed) {
        dispose()
    }
}

fun <T : Disposable> T.disposeOnDestroy(lifecycle: Lifecycle) {
    // The observer registers itself in its init, so no reference is kept. If the lifecycle is
    // already destroyed, nothing is registered and the disposable is never disposed.
    LifecycleEventObserverImpl(lifecycle) { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposeIfActive()
        }
    }
}
