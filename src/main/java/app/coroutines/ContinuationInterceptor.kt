/*
 * A context element that can wrap a coroutine's continuation; the companion Key finds it in a
 * context, and a second hook receives a continuation it wrapped.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(continuation: Continuation2<T>): Continuation2<T>

    fun releaseInterceptedContinuation(continuation: Continuation2<*>)
}
