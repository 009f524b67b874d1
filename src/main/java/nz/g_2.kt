package nz

import kotlin.coroutines.Continuation

/**
 * A suspended call waiting for its result; the coroutine library's Continuation.
 */
typealias g_2<T> = Continuation<T>
