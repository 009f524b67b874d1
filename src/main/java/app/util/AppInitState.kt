/*
 * Shared lock, optional init observer and an initialized flag that starts true.
 */
package app.util

import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.atomic.AtomicBoolean

object AppInitState {

    @JvmField
    val LOCK = Any()
    var initObserver: LambdaObserver<Boolean>? = null
    val initialized = AtomicBoolean(true)
}
