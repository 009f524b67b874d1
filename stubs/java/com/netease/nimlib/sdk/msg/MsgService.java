/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the message service, obtained
 * from NIMClient.getService(MsgService.class). Only the calls the app makes are declared.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    /** Sets the parser that turns custom attachments' JSON back into attachments. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Sends the message to its session; its status becomes success (with the server's time) or
     * fail, and the status observers hear it before the callback does. resend: sent before.
     */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);
}
