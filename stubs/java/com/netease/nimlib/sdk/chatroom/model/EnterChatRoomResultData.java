/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the result of entering a chat
 * room, handed to the enter request's callback; the app reads nothing from it.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
}
