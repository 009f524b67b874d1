/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): a message of a chat room; the
 * app reads it only as an IMMessage.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
}
