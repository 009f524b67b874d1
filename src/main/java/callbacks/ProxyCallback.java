package callbacks;

import java.util.List;

import app.message.AppMessage;
import callback.EventCallback;
import imcore.MessageEventListener;
import improxy.NimProxyHolder;

/**
 * kind 5: target is a NimProxyHolder and the event a list of received messages for its current
 * listener. Any other kind: target is a MessageEventListener and the event a revoked message.
 */
public final class ProxyCallback implements EventCallback {
    public final Object target;
    public final int kind;

    public ProxyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(Object event) {
        if (kind == 5) {
            MessageEventListener listener = ((NimProxyHolder) target).messageEventListener;
            if (listener != null) {
                listener.onMessagesReceived((List<AppMessage>) event);
            }
        } else {
            ((MessageEventListener) target).onMessageRevoked((AppMessage) event);
        }
    }
}
