/*
 * Receives chat room message status events from the SDK, logs each message and passes it to the
 * proxy's processMessageSendResult with a null error argument.
 */
package app.im.nim;

import camera.Logger2;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.obvovik.im.client.proxy.nim.NimProxy;
import im.bridge.NimMessageBridge;

import java.io.Serializable;

public final class ChatRoomMessageObserver implements Observer, Serializable {
    public final NimProxy proxy;

    public ChatRoomMessageObserver(NimProxy nimProxy) {
        this.proxy = nimProxy;
    }

    @Override
    public final void onEvent(Object obj) {
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) obj;
        Logger2.debugf("==>lib-im", "%s observeChatRoomMsgStatus %s", "NimProxy", NimMessageBridge.messageToString(chatRoomMessage));
        // The null second argument sets this status path apart from SendMessageCallback, which
        // passes an exception built from a failing code.
        this.proxy.processMessageSendResult(chatRoomMessage, null);
    }
}
