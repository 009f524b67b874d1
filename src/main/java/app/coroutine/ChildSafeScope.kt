/*
 * A scope coroutine that decides whether a child's cancellation propagates to it. The file-level
 * suppressions let it subclass ScopeCoroutine and reference ChildCancelledException, both internal
 * to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ChildSafeScope<T>(
  context: CoroutineContext,
  continuation: Continuation<T>
) : ScopeCoroutine<T>(context, continuation) {

  /**
   * ChildCancelledException is always ignorable; for any other failure, cancelCoroutine decides
   * the answer.
   */
  override fun childCancelled(e: Throwable): Boolean {
    if (e is ChildCancelledException) return true
    return cancelCoroutine(e)
  }
}
