/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): registration of chat-room
 * message listeners, obtained from NIMClient.getService(ChatRoomServiceObserver.class). register
 * true adds the observer, false removes it. Events are ChatRoomMessage objects (or lists of them) in
 * the SDK; that type is not part of this stand-in, hence Observer<?>.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;

public interface ChatRoomServiceObserver {
    /** Status changes of chat-room messages. */
    void observeMsgStatus(Observer<?> observer, boolean register);

    /** Newly received chat-room messages, in batches. */
    void observeReceiveMessage(Observer<?> observer, boolean register);
}
