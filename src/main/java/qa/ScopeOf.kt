@file:JvmName("ScopeOf")

package qa

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The owner's lifecycle scope: coroutines launched in it are cancelled when the owner (an activity
 * or fragment) is destroyed.
 */
fun LifecycleOwner.scopeOf(): CoroutineScope = lifecycleScope
