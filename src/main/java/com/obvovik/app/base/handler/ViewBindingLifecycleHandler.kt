/*
 * Adds a ViewBinding that subclasses read through binding until destroy, when the reference is
 * dropped.
 */
package com.obvovik.app.base.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class ViewBindingLifecycleHandler<VB : ViewBinding>(
    binding: VB,
    lifecycle: Lifecycle,
) : EventBusLifecycleHandler(lifecycle) {

    private var _binding: VB? = binding

    // onDestroy 之后 binding 已置空，再访问会抛出异常
    protected val binding: VB get() = requireNotNull(_binding)

    /**
     * This replaces the parent body instead of calling super, so it repeats the EventBus
     * unregister before clearing the binding.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isEventBusEnabled) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
    }

}
