package im.status;

import app.im.MessageRequest;
import app.message.MessageStatus;
import app.util2.AppHelpers;

import camera.Logger2;

import coroutine.CoroutineHelper;

import helpers.ComparisonUtils;

public final class ImStatusManager {
    
    public static ImStatusChain loginStatusHandler = new ImStatusChain();
    public static CoroutineHelper loggingHandler = new CoroutineHelper();
    public static NetworkStatusHandler loginResultHandler = new NetworkStatusHandler();
    public static ComparisonUtils errorHandler = new ComparisonUtils();
    public static AppHelpers defaultHandler = new AppHelpers();
    
    /**
     * Selects a handler by status. Handlers call back into this method, so one request can nest
     * several dispatches. An unmatched status ends processing here.
     */
    public static void evolveToNextStatus(MessageRequest request) {
        Logger2.debugf("==>lib-im", "evolveToNextStatus: %s", request);
        ImStatusHandler obj = null;
        final int status = request.pendingMessage.status;
        if (status == 0) {
            obj = loginStatusHandler;
        } else if (status == 1) {
            obj = loggingHandler;
        } else if (status == 3) {
            obj = loginResultHandler;
        } else if (status == 5) {
            obj = errorHandler;
        } else if (MessageStatus.retryableStatuses.contains(status)) {
            obj = defaultHandler;
        }
        
        if (obj != null) {
            obj.handle(request);
        }
    }
    
}
