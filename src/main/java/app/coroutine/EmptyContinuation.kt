/*
 * A shared continuation with an empty context that discards every result passed to resumeWith,
 * failures included.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {

  private val emptyContext = EmptyCoroutineContext

  override val context: CoroutineContext
    get() = emptyContext

  override fun resumeWith(result: Result<Any?>) {
  }
}
