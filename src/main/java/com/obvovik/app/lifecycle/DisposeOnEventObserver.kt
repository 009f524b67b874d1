/*
 * Declares an observer method bound to every lifecycle event through the annotation-based API, and
 * its handler body performs no action.
 */
package com.obvovik.app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class DisposeOnEventObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
    }
}
