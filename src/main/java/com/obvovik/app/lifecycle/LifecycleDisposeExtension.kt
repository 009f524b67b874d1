package com.obvovik.app.lifecycle

import androidx.lifecycle.Lifecycle
import rx.disposable.b_2

/**
 * Checking isDisposed first means dispose is called at most once from here.
 */
fun <T : b_2> T.disposeIfActive() {
    if (!isDisposed) {
        dispose()
    }
}

/**
 * The receiver is disposed on ON_DESTROY, after which the observer removes itself.
 */
fun <T : b_2> T.disposeOnDestroy(lifecycle: Lifecycle) {
    LifecycleEventObserverImpl(lifecycle) { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposeIfActive()
        }
    }
}
