package request;

import app.im.MessageRequest;
import app.message.AppMessage;
import app.message.MessageContent;
import session.NimSessionTag;

/**
 * Sends one room chat message: the payload (a WelvoTixMessage as JSON text) goes out as the text of
 * an IM message to the session, queued through MessageRequest with the caller's from-type.
 */
public final class ChatSendRequest {
    private static final int TEXT_MESSAGE_TYPE = 0;

    private final NimSessionTag sessionTag;
    private final String fromType;

    public String payload = "";
    /** Milliseconds the caller allows for the send; kept on the request for the sender. */
    public int timeout;
    public String requestTag = "";
    public boolean withAck;

    public ChatSendRequest(NimSessionTag sessionTag, String fromType) {
        this.sessionTag = sessionTag;
        this.fromType = fromType == null ? "" : fromType;
    }

    public void send() {
        MessageContent content = new MessageContent(TEXT_MESSAGE_TYPE);
        content.text = payload;
        content.isLantaren = true;
        if (requestTag != null && !requestTag.isEmpty()) {
            content.putAttr("requestTag", requestTag);
        }
        MessageRequest request = new MessageRequest(new AppMessage(sessionTag, content));
        request.fromType = fromType;
        request.enqueue();
    }
}
