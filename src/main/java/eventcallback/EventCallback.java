package eventcallback;

import java.util.List;

import app.message.AppMessage;
import imcore.MessageEventListener;
import improxy.NimProxyHolder;

/**
 * kind 8: target is a NimProxyHolder and the event a list of chat-room messages for its current
 * listener. Any other kind: target is a MessageEventListener and the event broadcast content.
 */
public final class EventCallback implements callback.EventCallback {
    public final Object target;
    public final int kind;

    public EventCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Object event) {
        if (kind == 8) {
            MessageEventListener listener = ((NimProxyHolder) target).messageEventListener;
            if (listener != null) {
                listener.onChatRoomMessages((List<AppMessage>) event);
            }
        } else {
            ((MessageEventListener) target).onBroadcastMessage((String) event);
        }
    }
}
