package concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Coroutine scopes of views without a lifecycle of their own (popups): made when built, cancelled when closed. */
object ScopeUtils {
    @JvmStatic
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmStatic
    fun cancelScope(scope: CoroutineScope) = scope.cancel()
}
