/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): turns an attachment's JSON text
 * back into a MsgAttachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
