/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the kind of a message, with the
 * number that the message queries carry. The app sends and receives custom messages only.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
