/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the attachment a message carries.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** The attachment as JSON text; send tells whether it is for sending or for local storage. */
    String toJson(boolean send);
}
