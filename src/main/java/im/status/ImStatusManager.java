/*
 * Dispatches a MessageRequest to the handler held for its pending message's current status.
 * Statuses 0, 1, 3 and 5 each map to one field, checked before the retryable set; any status in
 * MessageStatus.retryableStatuses goes to the default handler. Every other status is dropped.
 * ImStatusChain and StatusCallback set a new status and call back here, so a request moves on by
 * repeated dispatch.
 */
package im.status;

import app.im.MessageRequest;
import app.message.MessageStatus;

import camera.Logger2;

import app.chat.moderation.ChatSession;
import imhandlers.DefaultHandler;
import imhandlers.ErrorHandler;
import imhandlers.LoggingHandler;

public final class ImStatusManager {
    
    /**
     * These fields are mutable and read at each dispatch, so replacing one changes routing from
     * then on.
     */
    public static ImStatusHandler chatSession = new ChatSession();
    public static ImStatusHandler loggingHandler = new LoggingHandler();
    public static ImStatusHandler resultHandler = new NetworkStatusHandler();
    public static ImStatusHandler errorHandler = new ErrorHandler();
    public static ImStatusHandler defaultHandler = new DefaultHandler();
    
    public static void evolveToNextStatus(MessageRequest request) {
        Logger2.debugf("==>lib-im", "evolveToNextStatus: %s", request);
        ImStatusHandler obj = null;
        final int status = request.pendingMessage.status;
        if (status == 0) {
            obj = chatSession;
        } else if (status == 1) {
            obj = loggingHandler;
        } else if (status == 3) {
            obj = resultHandler;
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
