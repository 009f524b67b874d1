package improxy;

import app.message.AppMessage;
import callback.EventCallback;
import imcore.MessageEventListener;

/**
 * Passes an IM event to the holder's listener. kind 0: a custom notification as AppMessage; any
 * other kind: the online status.
 */
public final class ProxyEventCallback implements EventCallback {
    public final NimProxyHolder holder;
    public final int kind;

    public ProxyEventCallback(NimProxyHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        MessageEventListener listener = holder.messageEventListener;
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onCustomNotification((AppMessage) event);
        } else {
            listener.onOnlineStatusChanged(String.valueOf(event));
        }
    }
}
