/*
 * A coroutine exception handler that passes an uncaught exception to onError, then calls
 * onComplete, then prints the stack trace.
 */
package app.image

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler(
    private val onError: (Throwable) -> Unit,
    private val onComplete: () -> Unit
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * onComplete runs only after onError returns; if onError throws, onComplete and the stack
     * trace print are skipped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError(exception)
        onComplete()
        exception.printStackTrace()
    }
}
