/*
 * Binding handler that also holds the hosting activity, observes that activity's lifecycle, and
 * releases both references on destroy.
 */
package com.obvovik.app.base.handler

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class ViewBindingLifecycleWithActivityHandler<VB : ViewBinding, ACT : FragmentActivity>(
    binding: VB,
    activity: ACT,
) : ViewBindingLifecycleHandler<VB>(binding, activity.lifecycle) {

    private var _activity: ACT? = activity

    protected val activity: ACT
        get() = requireNotNull(_activity)

    /**
     * Final, so subclasses cannot hook destroy; super unregisters and clears the binding, then
     * activity access throws too.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        _activity = null
    }

}
