/*
 * Adapts one SDK observer to an EventCallback, with kind choosing the payload. Kind 0 treats each
 * event as a BroadcastMessage and forwards only its content string. Any other kind treats the
 * event as a list of received messages and forwards the list unchanged. Both paths log the event
 * under the "==>lib-im" tag before calling the listener.
 */
package app.im.nim;

import callback.EventCallback;
import camera.Logger2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import im.bridge.NimMessageBridge;

import java.io.Serializable;
import java.util.List;

public final class BroadcastObserver implements Observer, Serializable {
    public final int kind;
    public final EventCallback listener;

    public BroadcastObserver(EventCallback eventCallback, int i) {
        this.kind = i;
        this.listener = eventCallback;
    }

    @Override
    public final void onEvent(Object obj) {
        // Kind is fixed at construction; 0 selects the broadcast branch and every other value the
        // list branch.
        switch (this.kind) {
            case 0:
                EventCallback eventCallback = this.listener;
                BroadcastMessage broadcastMessage = (BroadcastMessage) obj;
                Logger2.debugf("==>lib-im", "%s observeBroadcastMessage %s %s %s %s", "NimProxy", broadcastMessage.getId(), broadcastMessage.getFromAccount(), broadcastMessage.getTime(), broadcastMessage.getContent());
                eventCallback.onEvent(broadcastMessage.getContent());
                return;
            default:
                EventCallback eventCallback2 = this.listener;
                List list = (List) obj;
                Logger2.debugf("==>lib-im", "%s observeReceiveMessage %s", "NimProxy", NimMessageBridge.messagesToString(list));
                eventCallback2.onEvent(list);
                return;
        }
    }
}
