/*
 * A coroutine exception handler that first logs an uncaught exception under the coroutine tag and
 * then forwards it to the optional onError.
 */
package app.image

import camera.Logger2 as Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LaunchSafeLogHandler(
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.errorThrowable("coroutine", "launchSafe error", exception)
        // If onError is null, logging is the only effect.
        onError?.invoke(exception)
    }
}
