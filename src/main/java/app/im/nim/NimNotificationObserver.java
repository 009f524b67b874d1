/*
 * Forwards two notification kinds to an EventCallback held as Object. Kind 0 handles a
 * CustomNotification: it records it through ComparisonUtils.logMessage and the debug log, then
 * passes the notification itself on. Any other kind unwraps a RevokeMsgNotification and passes
 * only the revoked IMMessage. For both kinds, the callback must be an EventCallback.
 */
package app.im.nim;

import callback.EventCallback;
import camera.Logger2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import im.bridge.NimMessageBridge;
import util.ComparisonUtils;
import util.CoroutineHelper;

import java.io.Serializable;

public final class NimNotificationObserver implements Observer, Serializable {
    public final int kind;
    public final Object callback;

    public NimNotificationObserver(Object obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                EventCallback eventCallback = (EventCallback) this.callback;
                CustomNotification customNotification = (CustomNotification) obj;
                // The argument array is filled in two steps so the notification string, built
                // once, serves both logMessage and the debug line.
                Object[] objArr = new Object[2];
                objArr[0] = "NimProxy";
                String notificationToString = NimMessageBridge.notificationToString(customNotification);
                // The sender account is logged as "" when null, as NimMessageBridge does for
                // messages; the third argument is always an empty string.
                ComparisonUtils.logMessage("notification", CoroutineHelper.safeString(customNotification.getFromAccount()), "", notificationToString, customNotification.getTime());
                objArr[1] = notificationToString;
                Logger2.debugf("==>lib-im", "%s observeCustomNotification %s", objArr);
                eventCallback.onEvent(customNotification);
                return;
            default:
                EventCallback eventCallback2 = (EventCallback) this.callback;
                // The listener receives the revoked IMMessage, not the RevokeMsgNotification
                // wrapper, so the wrapper's other fields do not reach it.
                IMMessage message = ((RevokeMsgNotification) obj).getMessage();
                Logger2.debugf("==>lib-im", "%s observeRevokeMessage %s", "NimProxy", NimMessageBridge.messageToString(message));
                eventCallback2.onEvent(message);
                return;
        }
    }
}
