/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the kind of session a message belongs to.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, ChatRoom
}
