package notifyhandler;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.obvovik.im.client.proxy.nim.NimProxy;

import callback.EventCallback;
import camera.Logger2;
import im.bridge.NimMessageBridge;
import thread.pool.ThreadPools;

/**
 * Turns a NIM custom notification into an AppMessage off the observer thread and hands it to
 * callback. kind is kept as given; every kind does the same.
 */
public final class CustomNotificationHandler implements EventCallback {
    public final NimProxy proxy;
    public final EventCallback callback;
    public final int kind;

    public CustomNotificationHandler(NimProxy proxy, EventCallback callback, int kind) {
        this.proxy = proxy;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        CustomNotification notification = (CustomNotification) event;
        ThreadPools.executeIo(() -> {
            try {
                callback.onEvent(proxy.messageHelper.notificationToAppMessage(notification));
            } catch (Throwable t) {
                // A notification that cannot be converted is dropped.
                Logger2.errorThrowable("==>lib-im", "convert notification failed: " + NimMessageBridge.notificationToString(notification), t);
            }
        });
    }
}
