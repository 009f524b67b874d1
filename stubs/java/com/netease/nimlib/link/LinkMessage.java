/*
 * Part of the stand-in for the NetEase IM SDK (not served at a usable version), not a class of the
 * SDK: the stand-in's IMMessage, made by MessageBuilder for sending and by NIMClient for each
 * message that the backend replacement's IM link delivers. What the link does not carry (nick,
 * extensions, push options, read receipts) is null, 0 or false.
 */
package com.netease.nimlib.link;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Holds one message's fields as given at construction; only sender, time and status change later,
 * and they are volatile because the send and poll threads set them while the main thread reads
 * them.
 */
public final class LinkMessage implements ChatRoomMessage {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgDirectionEnum direct;
    private final String content;
    private final MsgAttachment attachment;
    private volatile String fromAccount;
    private volatile long time;
    private volatile MsgStatusEnum status;

    public LinkMessage(String uuid, String fromAccount, String sessionId, SessionTypeEnum sessionType,
            MsgDirectionEnum direct, String content, MsgAttachment attachment, long time, MsgStatusEnum status) {
        this.uuid = uuid;
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.direct = direct;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
        this.status = status;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getTime() {
        return time;
    }

    /** The server's time, once it has taken the message. */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        fromAccount = account;
    }

    @Override
    public String getFromNick() {
        return null;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /**
     * Every message reports custom here, whatever it holds, unlike the SDK, whose messages report
     * their own kind, such as text or image.
     */
    @Override
    public MsgTypeEnum getMsgType() {
        return MsgTypeEnum.custom;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return null;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    @Override
    public Object getConfig() {
        return null;
    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return null;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public int getFromClientType() {
        return 0;
    }

    @Override
    public Object getMemberPushOption() {
        return null;
    }

    @Override
    public Object getNIMAntiSpamOption() {
        return null;
    }

    @Override
    public boolean isRemoteRead() {
        return false;
    }
}
