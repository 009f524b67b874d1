package app.coroutine

import kotlinx.coroutines.flow.internal.ChildCancelledException
import scope.ScopedCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ChildSafeScope<T>(
  context: CoroutineContext,
  continuation: Continuation<T>
) : ScopedCoroutine<T>(context, continuation) {

  /**
   * ChildCancelledException is always ignorable; for any other failure, cancelWithCause decides
   * the answer.
   */
  override fun isIgnorableFailure(e: Throwable): Boolean {
    if (e is ChildCancelledException) return true
    return cancelWithCause(e)
  }
}
