/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): registration of chat-room
 * message listeners, obtained from NIMClient.getService(ChatRoomServiceObserver.class). register
 * true adds the observer, false removes it.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {
    /** Status changes of chat-room messages. */
    void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register);

    /** Newly received chat-room messages, in batches. */
    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
