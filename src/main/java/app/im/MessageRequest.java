/*
 * Wraps one outgoing AppMessage with fields for a success message, an exception and a resend flag,
 * and copies the message's chatroom flags at construction. enqueue marks the message's local id as
 * active, saves the request in the ImManager store, runs a DispatchRunnable on the IO pool with
 * the manager and this request, and then hands the request to the sender.
 */
package app.im;

import com.obvovik.cachewebviewlib.jsbridge.DispatchRunnable;

import camera.Logger2;

import messaging.ImManager;

import app.im.message.ActiveChatSet;
import app.message.AppMessage;
import thread.pool.ThreadPools;

/**
 * 消息请求包装类
 */
public final class MessageRequest {

    public final AppMessage pendingMessage;
    public AppMessage successMessage;
    public Throwable exception;
    public boolean resend;
    public String fromType = "";

    public boolean charroom;
    public boolean lantaren;

    public MessageRequest(AppMessage msg) {
        charroom = msg.isChatroom;
        lantaren = msg.isLantaren;
        pendingMessage = msg;
    }

    public final void enqueue() {
        ImManager imManager = ImManager.INSTANCE;
        Logger2.infof("==>lib-im", "enqueueMessageRequest: %s", this);
        // The local id is in the active set before the store, the IO task or the sender receive
        // this request.
        ActiveChatSet.INSTANCE.chatIds.add(pendingMessage.localId);
        imManager.requestStore.save(this);
        ThreadPools.executeIo(new DispatchRunnable(imManager, this, 1));
        imManager.requestSender.enqueue(this);
    }

    @Override public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageRequest{");
        sb.append("pendingMessage=").append(pendingMessage);
        sb.append(", mSuccessMessage=").append(successMessage);
        sb.append(", mException=").append(exception);
        sb.append(", mResend=").append(resend);
        sb.append(", mTypeForLog='").append((String) null).append('\'');
        sb.append(", mFromType='").append(fromType).append('\'');
        sb.append(", lantaren='").append(lantaren).append('\'');
        sb.append(", charroom=").append(charroom);
        sb.append('}');
        return sb.toString();
    }

    public final String getRoomKey() {
        // Throws NullPointerException if the message has no chatToken.
        return pendingMessage.chatToken.getKey();
    }

}
