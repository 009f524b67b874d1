/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the message service, obtained
 * from NIMClient.getService(MsgService.class). Only the call start-up makes is declared.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public interface MsgService {
    /** Sets the parser that turns custom attachments' JSON back into attachments. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
