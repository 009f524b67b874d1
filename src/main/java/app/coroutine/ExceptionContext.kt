/*
 * A coroutine context element carrying a Throwable and looked up by its Key companion; fold
 * applies the operation to this element alone.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

class ExceptionContext(
  val cause: Throwable
) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*>
    get() = Key

  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(initial, this)
  }

  companion object Key : CoroutineContext.Key<ExceptionContext>
}
