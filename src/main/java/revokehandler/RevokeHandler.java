package revokehandler;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvovik.im.client.proxy.nim.NimProxy;

import async.tasks.DispatchTask;
import callback.EventCallback;
import thread.pool.ThreadPools;

/**
 * Converts a revoked NIM message off the observer thread (DispatchTask kind 15) and hands the
 * AppMessage to callback. kind is kept as given; every kind does the same.
 */
public final class RevokeHandler implements EventCallback {
    public final NimProxy proxy;
    public final EventCallback callback;
    public final int kind;

    public RevokeHandler(NimProxy proxy, EventCallback callback, int kind) {
        this.proxy = proxy;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        ThreadPools.executeIo(new DispatchTask(proxy, (IMMessage) event, callback, 15));
    }
}
