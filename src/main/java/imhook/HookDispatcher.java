package imhook;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvovik.im.client.proxy.nim.NimProxy;

import java.util.ArrayList;
import java.util.List;

import app.message.AppMessage;
import async.tasks.DispatchTask;
import callback.EventCallback;
import camera.Logger2;
import im.bridge.NimMessageBridge;
import thread.pool.ThreadPools;

/**
 * Takes received NIM message lists off the observer thread and hands the converted messages to
 * callback. kind 1: one-to-one messages, stored first (DispatchTask kind 14). Any other kind:
 * chat-room messages, converted only.
 */
public final class HookDispatcher implements EventCallback {
    public final NimProxy proxy;
    public final EventCallback callback;
    public final int kind;

    public HookDispatcher(NimProxy proxy, EventCallback callback, int kind) {
        this.proxy = proxy;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        List<IMMessage> messages = (List<IMMessage>) event;
        if (kind == 1) {
            ThreadPools.executeIo(new DispatchTask(proxy, messages, callback, 14));
        } else {
            ThreadPools.executeIo(() -> dispatchChatRoom(messages));
        }
    }

    /** A message that cannot be converted is logged and left out; an empty result is not sent. */
    private void dispatchChatRoom(List<IMMessage> messages) {
        List<AppMessage> converted = new ArrayList<>(messages.size());
        for (IMMessage message : messages) {
            try {
                String roomId = message.getSessionId();
                AppMessage appMessage = proxy.messageHelper.buildAppMessage(message, roomId);
                appMessage.isChatroom = true;
                appMessage.imRoomId = roomId;
                converted.add(appMessage);
            } catch (Throwable t) {
                Logger2.errorThrowable("==>lib-im", "convert chat room message failed: " + NimMessageBridge.messageToString(message), t);
            }
        }
        if (!converted.isEmpty()) {
            callback.onEvent(converted);
        }
    }
}
