/*
 * Lifecycle observer that registers itself on the default EventBus at create and unregisters at
 * destroy, only when a subclass returns true here.
 */
package com.obvovik.app.base.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

abstract class EventBusLifecycleHandler(
    lifecycle: Lifecycle,
) : LifecycleHandler(lifecycle) {

    open val isEventBusEnabled: Boolean
        get() = false

    final override fun onCreate(owner: LifecycleOwner) {
        if (isEventBusEnabled) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * An override that skips super must unregister itself, or the bus keeps this subscriber after
     * destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isEventBusEnabled) {
            EventBus.getDefault().unregister(this)
        }
    }

}
