/*
 * Records an asynchronous outcome on its MessageRequest and re-dispatches it. On success it stores
 * the AppMessage and sets status 5. On failure it stores the throwable and sets status 6.
 * ImStatusManager then picks the next handler from that status.
 */
package im.status;

import app.im.MessageRequest;
import app.message.AppMessage;

import callback.CallCallback;

public final class StatusCallback implements CallCallback {
    
    public final MessageRequest request;
    
    public StatusCallback(MessageRequest request) { this.request = request; }
    
    @Override
    public final void onSuccess(Object o) {
        AppMessage message = (AppMessage) o;
        request.successMessage = message;
        request.pendingMessage.status = 5;
        ImStatusManager.evolveToNextStatus(request);
    }
    
    @Override
    public final void onError(Throwable throwable) {
        request.exception = throwable;
        request.pendingMessage.status = 6;
        ImStatusManager.evolveToNextStatus(request);
    }
    
}
