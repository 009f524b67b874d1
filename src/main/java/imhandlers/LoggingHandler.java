package imhandlers;

import com.obvovik.im.log.IMLogClient;

import analytics.AnalyticsEvent;
import app.chat.im.MessageEventHandler;
import app.im.MessageRequest;
import im.status.ImStatusHandler;
import im.status.ImStatusManager;

/**
 * Status 1 ("checked") of a send request: logs it, stores the pending message and shows it in its
 * chat, then moves on to status 3 ("prepared").
 */
public final class LoggingHandler implements ImStatusHandler {
    @Override
    public void handle(MessageRequest request) {
        AnalyticsEvent event = new AnalyticsEvent("im-stream");
        event.put("op", "checked");
        event.put("message", request.pendingMessage);
        event.put("resend", request.resend);
        IMLogClient.Companion.getInstance().log(event);
        MessageEventHandler.instance.onPendingMessage(request);
        request.pendingMessage.status = 3;
        ImStatusManager.evolveToNextStatus(request);
    }
}
