/*
 * Wraps a lambda as a lifecycle observer that adds itself on construction and removes itself once
 * the lifecycle reaches DESTROYED, after passing every event to the lambda.
 */
package com.obvovik.app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventObserverImpl(
    private val lifecycle: Lifecycle,
    private val callback: (LifecycleOwner, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    init {
        // DESTROYED is the only state below INITIALIZED, so an observer is attached to any
        // lifecycle that is not yet destroyed.
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        this.callback.invoke(source, event)
        // The callback runs before removal, so it still receives ON_DESTROY.
        if (this.lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
        }
    }
}
