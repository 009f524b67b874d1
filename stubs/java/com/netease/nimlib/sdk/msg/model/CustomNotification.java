/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): a custom (non-message)
 * notification, with the getters the app reads. Values that are only printed are typed Object.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface CustomNotification {
    String getSessionId();

    SessionTypeEnum getSessionType();

    long getTime();

    String getFromAccount();

    String getContent();

    boolean isSendToOnlineUserOnly();

    String getApnsText();

    Object getConfig();

    Object getNIMAntiSpamOption();

    Map<String, Object> getPushPayload();
}
