package app.task;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes a future with null once the work it waited on is done, whatever that work's outcome.
 * kind is the caller's tag; run does not read it.
 */
public final class CompleterTask implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public CompleterTask(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
