/*
 * Adapts a ResultCallback to a CallCallback. On success the data is cast to AppMessage and passed
 * to onSuccess. On failure, onError fires only when an exception is supplied; otherwise nothing is
 * reported.
 */
package im.status;

import app.message.AppMessage;

import callback.CallCallback;

import com.obvovik.im.datamodel.exception.IMException;

import im.core.ResultCallback;

public final class ConversationCallback implements ResultCallback {
    
    public final CallCallback callback;
    
    public ConversationCallback(CallCallback callback) { this.callback = callback; }
    
    @Override
    public final void onResult(boolean success, Object data, IMException e) {
        final CallCallback cb = callback;
        final AppMessage message = (AppMessage) data;
        if (success)
            cb.onSuccess(message);
        else if (e != null)
            cb.onError(e);
    }
    
}
