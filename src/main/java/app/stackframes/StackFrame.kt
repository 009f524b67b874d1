package app.stackframes

/** One frame of a chain of continuations, linked to the frame that called it. */
interface StackFrame {
    val callerFrame: StackFrame?
}
