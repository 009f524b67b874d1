package activityscope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of an activity or fragment, cancelled when it is destroyed. */
fun LifecycleOwner.scopeOf(): LifecycleCoroutineScope = lifecycleScope
