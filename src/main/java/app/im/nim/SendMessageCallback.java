/*
 * Logs the result of a sendMessage request. Only when the code is not 200 does it report the
 * message to the proxy as failed, with an exception built from the code and throwable.
 */
package app.im.nim;

import camera.Logger2;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvovik.im.client.proxy.nim.NimProxy;
import im.bridge.NimMessageBridge;

public final class SendMessageCallback extends RequestCallbackWrapper {
    public final NimProxy proxy;
    public final IMMessage message;

    public SendMessageCallback(NimProxy nimProxy, IMMessage iMMessage) {
        this.proxy = nimProxy;
        this.message = iMMessage;
    }

    @Override
    public final void onResult(int i, Object obj, Throwable th) {
        Logger2.debugf("==>lib-im", "%s sendMessage %s %s %s", "NimProxy", Integer.valueOf(i), NimMessageBridge.messageToString(this.message), th);
        // Code 200 ends here without calling the proxy.
        if (i != 200) {
            this.proxy.processMessageSendResult(this.message, NimProxy.buildException(i, th));
        }
    }
}
