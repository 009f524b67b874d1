/*
 * Wraps a continuation so that a resume arriving before or after the caller checks for suspension
 * is handled exactly once. The result field starts UNDECIDED; whichever of resumeWith and
 * getOrThrow changes it first decides the outcome. Both change it only through compareAndSet on
 * resultUpdater, so a side that loses the race rereads the field and acts on the new state. The
 * stack-frame parent is the delegate when it is a StackFrame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import app.stackframes.StackFrame
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons

class SafeContinuation<T>(private val delegate: Continuation2<T>) : Continuation2<T>, StackFrame {
    override fun toString(): String = "SafeContinuation for $delegate"

    @Volatile
    private var result: Any? = CoroutineSingletons.UNDECIDED

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val resultUpdater = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java, Any::class.java as Class<Any?>, "result")
    }

    override val callerFrame: StackFrame?
        get() = delegate as? StackFrame

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Any?) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                // Resumed before getOrThrow ran: store the value so getOrThrow returns it directly
                // and the delegate is never called.
                cur === CoroutineSingletons.UNDECIDED -> if (resultUpdater.compareAndSet(this,
                            CoroutineSingletons.UNDECIDED, result)) return
                // getOrThrow already reported suspension, so the value must go to the delegate;
                // moving to RESUMED first sends any second resume to the error branch.
                cur === CoroutineSingletons.COROUTINE_SUSPENDED -> if (resultUpdater.compareAndSet(this,
                            CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    fun getOrThrow(): Any? {
        var result = this.result // atomic read
        if (result === CoroutineSingletons.UNDECIDED) {
            if (resultUpdater.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED))
                return CoroutineSingletons.COROUTINE_SUSPENDED
            // The compareAndSet failed because the field changed after the read, so reread it and
            // return that state instead.
            result = this.result // reread volatile var
        }
        return when {
            result === CoroutineSingletons.RESUMED -> CoroutineSingletons.COROUTINE_SUSPENDED // already called continuation, indicate COROUTINE_SUSPENDED upwards
            // A failure stored before getOrThrow ran is rethrown to the caller instead of being
            // returned.
            result is Result.Failure -> throw result.exception
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }
}
