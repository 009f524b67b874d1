package tz;

/** A coroutine that is told the outcome of its body and answers with its resulting state. */
public abstract class CoroutineImpl {
    /**
     * Completes with result (a value or a nz.FailureHolder); returns the new state, or
     * app.net.JobMarkers.PENDING_COMPLETION while children still run.
     */
    public abstract Object handleResult(Object result);
}
