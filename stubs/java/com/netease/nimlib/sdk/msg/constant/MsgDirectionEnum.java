/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): whether a message was sent
 * from this account or received by it.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
