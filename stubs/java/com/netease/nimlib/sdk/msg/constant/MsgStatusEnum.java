/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the send state of a message.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
