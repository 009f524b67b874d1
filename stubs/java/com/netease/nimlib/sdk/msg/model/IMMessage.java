/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): a chat message, with the
 * getters the app reads and the setters it calls. Values that are only printed are typed Object.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface IMMessage {
    String getUuid();

    long getTime();

    String getFromAccount();

    void setFromAccount(String account);

    String getFromNick();

    String getContent();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgTypeEnum getMsgType();

    String getSessionId();

    SessionTypeEnum getSessionType();

    Map<String, Object> getRemoteExtension();

    Map<String, Object> getLocalExtension();

    Object getConfig();

    String getPushContent();

    Map<String, Object> getPushPayload();

    MsgAttachment getAttachment();

    MsgDirectionEnum getDirect();

    int getFromClientType();

    Object getMemberPushOption();

    Object getNIMAntiSpamOption();

    boolean isRemoteRead();
}
