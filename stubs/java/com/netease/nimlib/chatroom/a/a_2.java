/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.chatroom.a.a, not served): the
 * SDK's chat room link. Chat rooms are not part of the stand-in.
 */
package com.netease.nimlib.chatroom.a;

public class a_2 {
    /** The SDK step run on the chat room link; here a no-op. */
    public static void b(a_2 link) {
    }
}
