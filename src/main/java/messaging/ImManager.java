package messaging;

import analytics.AnalyticsEvent;

import app.im.MessageRequest;

import com.obvovik.im.log.IMLogClient;

import im.status.ImStatusManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's chat message sender. Its dispatcher runs a request through the status steps of
 * ImStatusManager (log in check, storing, sending), the store keeps the latest requests by local
 * id, and the request sender logs each request as it is queued.
 */
public final class ImManager extends MessageSender {
    public static final ImManager INSTANCE = new ImManager();

    public final RequestStore requestStore = new RequestStore();
    public final RequestSender requestSender = new RequestSender();

    private ImManager() {
        super(ImStatusManager::evolveToNextStatus);
    }

    /** The most recent requests by their message's local id; the oldest are dropped past 200. */
    public static final class RequestStore {
        private static final int MAX_SIZE = 200;

        private final Map<String, MessageRequest> requests = new LinkedHashMap<String, MessageRequest>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, MessageRequest> eldest) {
                return size() > MAX_SIZE;
            }
        };

        public synchronized void save(MessageRequest request) {
            requests.put(request.pendingMessage.localId, request);
        }
    }

    /** Writes an "enqueue" entry to the IM log for each queued request. */
    public static final class RequestSender {
        public void enqueue(MessageRequest request) {
            AnalyticsEvent event = new AnalyticsEvent("im-stream");
            event.put("op", "enqueue");
            event.put("message", request.pendingMessage);
            event.put("resend", request.resend);
            IMLogClient.Companion.getInstance().log(event);
        }
    }
}
