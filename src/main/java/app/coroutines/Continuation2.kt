package app.coroutines

import kotlin.coroutines.CoroutineContext

interface Continuation2<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    val context: CoroutineContext

    /**
     * result is untyped. SafeContinuation treats it as either a value or a Result.Failure.
     */
    fun resumeWith(result: Any?)
}
