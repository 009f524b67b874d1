/*
 * Shares one SDK Observer class between two uses, picked by kind. For kind 0, target must be a
 * NimProxy; each IMMessage status event is logged and handed to processMessageSendResult with no
 * error. For any other kind, target must be an EventCallback, which receives each received message
 * list after it is logged.
 */
package app.im.nim;

import callback.EventCallback;
import camera.Logger2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvovik.im.client.proxy.nim.NimProxy;
import im.bridge.NimMessageBridge;

import java.io.Serializable;
import java.util.List;

public final class NimMessageObserver implements Observer, Serializable {
    public final int kind;
    public final Object target;

    public NimMessageObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                // Target is typed Object, so the kind given at construction must match what was
                // passed in; a mismatch fails with ClassCastException on the first event.
                NimProxy nimProxy = (NimProxy) this.target;
                IMMessage iMMessage = (IMMessage) obj;
                Logger2.debugf("==>lib-im", "%s observeMsgStatus %s", "NimProxy", NimMessageBridge.messageToString(iMMessage));
                nimProxy.processMessageSendResult(iMMessage, null);
                return;
            default:
                EventCallback eventCallback = (EventCallback) this.target;
                List list = (List) obj;
                Logger2.debugf("==>lib-im", "%s observeReceiveMessage %s", "NimProxy", NimMessageBridge.messagesToString(list));
                eventCallback.onEvent(list);
                return;
        }
    }
}
