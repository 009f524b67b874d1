/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the notice that a message was
 * revoked (recalled) by its sender.
 */
package com.netease.nimlib.sdk.msg.model;

public interface RevokeMsgNotification {
    /** The message that was revoked. */
    IMMessage getMessage();
}
