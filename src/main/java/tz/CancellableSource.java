package tz;

import nz.CancellableContinuationImpl;

/** A continuation that may hold a cancellable continuation ready for reuse. */
public interface CancellableSource {
    /** Hands over the held cancellable continuation, or null when there is none. */
    CancellableContinuationImpl<Object> cancellableContinuation();
}
