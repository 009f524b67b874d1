package jobs;

import java.util.concurrent.CompletionException;
import java.util.function.BiConsumer;

import app.im.MessageRequest;
import app.message.AppMessage;
import callback.CallCallback;

/**
 * Completion step of an asynchronous message job, picked by kind. Kind 10 reports the outcome of
 * a send to callback: a failure as onError (unwrapped), a finished request as onSuccess with its
 * sent message (the pending one when no sent copy was recorded). Other kinds do nothing.
 */
public final class CompletionTask implements BiConsumer<Object, Throwable> {
    public final Object owner;
    public final MessageRequest request;
    public final CallCallback callback;
    public final int kind;

    public CompletionTask(Object owner, MessageRequest request, CallCallback callback, int kind) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result, Throwable error) {
        if (kind != 10) {
            return;
        }
        if (error != null) {
            Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
            callback.onError(cause);
            return;
        }
        MessageRequest finished = result instanceof MessageRequest ? (MessageRequest) result : request;
        AppMessage message = finished.successMessage != null ? finished.successMessage : finished.pendingMessage;
        callback.onSuccess(message);
    }
}
