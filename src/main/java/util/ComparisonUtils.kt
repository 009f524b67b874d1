package util

import android.os.Handler
import camera.Logger2
import kotlinx.coroutines.delay

/**
 * Shared checks and reporting helpers (radix and null checks, fatal-error filter, failure and
 * message logging, a lazily made main-thread handler, a suspending wait); an instance is handed to
 * gesture listeners as their manager.
 */
class ComparisonUtils {
    companion object {
        private const val TAG = "ComparisonUtils"

        /** Main-looper handler, created on first use by callers that need one. */
        @JvmField
        var mainHandler: Handler? = null

        /** Returns radix when it lies in 2..36, else throws IllegalArgumentException. */
        @JvmStatic
        fun checkRadix(radix: Int): Int {
            if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
                throw IllegalArgumentException(
                    "radix $radix was not in valid range ${Character.MIN_RADIX}..${Character.MAX_RADIX}"
                )
            }
            return radix
        }

        /** Insertion-ordered set of the elements, duplicates dropped. */
        @JvmStatic
        fun <T> toSet(elements: Array<out T>): Set<T> = LinkedHashSet<T>(elements.asList())

        /** Throws NullPointerException naming the value when it is null. */
        @JvmStatic
        fun checkNotNull(value: Any?, name: String) {
            if (value == null) {
                throw NullPointerException("$name must not be null")
            }
        }

        /** Rethrows errors no caller should swallow: VM errors, ThreadDeath and linkage errors. */
        @JvmStatic
        fun throwIfFatal(error: Throwable) {
            when (error) {
                is VirtualMachineError -> throw error
                is ThreadDeath -> throw error
                is LinkageError -> throw error
            }
        }

        @JvmStatic
        fun logMessage(kind: String, fromUid: String?, messageId: String?, content: String?, time: Long) {
            Logger2.info(TAG, "$kind from=$fromUid id=$messageId time=$time content=$content")
        }

        @JvmStatic
        fun log(type: String, message: String) {
            Logger2.info(TAG, "[$type] $message")
        }

        @JvmStatic
        fun report(event: String, detail: String) {
            Logger2.error(TAG, "[$event] $detail")
        }

        @JvmStatic
        fun reportError(message: String) {
            Logger2.error(TAG, message)
        }

        /** Reports a failure to handle an IM message, with the message and the stack trace. */
        @JvmStatic
        fun reportError(scene: String, message: Any?, error: Throwable) {
            Logger2.error(TAG, "[$scene] message=$message\n${android.util.Log.getStackTraceString(error)}")
        }

        @JvmStatic
        fun reportFailure(scene: String, message: Any?, error: Throwable) = reportError(scene, message, error)

        @JvmStatic
        fun logError(scene: String, message: Any?, error: Throwable) = reportError(scene, message, error)

        /** Pairs each stored message with the row id its insert returned, in input order. */
        @JvmStatic
        fun <M, I> bindIds(messages: List<M>, ids: List<I>): List<Pair<M, I>> = messages.zip(ids)

        suspend fun waitMillis(millis: Long) = delay(millis)
    }
}
