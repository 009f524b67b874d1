/*
 * Base observer that attaches itself to the given Lifecycle while being constructed, leaving only
 * onCreate and onDestroy for subclasses to override.
 */
package com.obvovik.app.base.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleHandler(
    lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    /**
     * This runs before subclass initializers; if the lifecycle is already past CREATED,
     * addObserver delivers onCreate at once, before subclass fields are set.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    final override fun onResume(owner: LifecycleOwner) {
    }

    final override fun onStart(owner: LifecycleOwner) {
    }

    final override fun onStop(owner: LifecycleOwner) {
    }
}
