/*
 * Listens for the SDK's online status changes and logs the raw StatusCode. The listener then gets
 * the proxy's string form of it, so consumers rely on the proxy's mapping rather than on SDK enum
 * values.
 */
package app.im.nim;

import callback.EventCallback;
import camera.Logger2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.obvovik.im.client.proxy.nim.NimProxy;

import java.io.Serializable;

/**
 * The listener receives the value from proxy.statusToString, never the raw StatusCode.
 */
public final class OnlineStatusObserver implements Observer, Serializable {
    public final NimProxy proxy;
    public final EventCallback listener;

    public OnlineStatusObserver(NimProxy nimProxy, EventCallback eventCallback) {
        this.proxy = nimProxy;
        this.listener = eventCallback;
    }

    @Override
    public final void onEvent(Object obj) {
        NimProxy nimProxy = this.proxy;
        EventCallback eventCallback = this.listener;
        // The cast assumes the observer is registered for StatusCode events.
        StatusCode statusCode = (StatusCode) obj;
        Logger2.debugf("==>lib-im", "%s observeOnlineStatus %s", "NimProxy", statusCode);
        eventCallback.onEvent(nimProxy.statusToString(statusCode));
    }
}
