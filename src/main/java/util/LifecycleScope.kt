package util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Work tied to this owner's lifecycle. */
fun LifecycleOwner.scope(): LifecycleScope = LifecycleScope(this)

/** Runs work at a lifecycle state of its owner; dropped if the owner is destroyed first. */
class LifecycleScope(private val owner: LifecycleOwner) {
    /** Runs block now if the owner is resumed, else once it next resumes. */
    fun onResume(block: () -> Unit) {
        val lifecycle = owner.lifecycle
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> return
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> block()
            else -> lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    lifecycle.removeObserver(this)
                    block()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    lifecycle.removeObserver(this)
                }
            })
        }
    }
}
