/*
 * Stand-in for a NetEase NIM internal (com.netease.nimlib.session.IMMessageImpl, not served): the
 * SDK's own implementation of a chat message. Only its type is stood in for: IMMessage with the two
 * getters that the SDK's requests read beyond it; no message of this kind is made yet.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class IMMessageImpl implements IMMessage {
    /** The server's id of the message; 0 before the server has it. */
    public abstract long getServerId();

    /** The environment the message was sent in (the SDK option), or null. */
    public abstract String getEnv();
}
