/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): makes the messages that the app
 * sends through MsgService.sendMessage.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.link.ImLink;
import com.netease.nimlib.link.LinkMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A custom message from the logged-in account to sessionId: new uuid, status sending, time now. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
            MsgAttachment attachment) {
        return new LinkMessage(UUID.randomUUID().toString(), ImLink.account(), sessionId, sessionType,
                MsgDirectionEnum.Out, content, attachment, System.currentTimeMillis(), MsgStatusEnum.sending);
    }
}
