/*
 * Builds a request that describes a single stored message. The constructor fills one body from the
 * message and the extra arguments. a() wraps that body in a packet, and d() hands back the
 * original message to whoever handles the result. b() and c() give its fixed byte pair, 7 and 13.
 */
package com.netease.nimlib.d.d.h;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.IMMessageImpl;

public class n_2 extends com.netease.nimlib.d.d.a_2 {
    private IMMessageImpl b;
    private com.netease.nimlib.push.packet.b.c_2 a;

    /**
     * The body is filled once here, so later changes to the message do not reach a(); message must
     * not be null. Key 1 is 7 for P2P and 8 for Team, and for any other session type key 1 is not
     * written.
     */
    public n_2(IMMessageImpl message, String fromAccount, String extraFirst, String extraSecond, boolean flag, String content, String extra) {
        this.b = message;
        this.a = new com.netease.nimlib.push.packet.b.c_2();
        this.a.a(0, message.getTime());
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            this.a.a(1, 7);
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            this.a.a(1, 8);
        }
        this.a.a(2, message.getSessionId());
        // A null or empty fromAccount falls back to the message's own sender.
        if (!TextUtils.isEmpty(fromAccount)) {
            this.a.a(3, fromAccount);
        } else {
            this.a.a(3, message.getFromAccount());
        }
        // Only a null content falls back to the message content; an empty string is still sent as
        // given.
        this.a.a(4, content == null ? message.getContent() : content);
        if (!TextUtils.isEmpty(extra)) {
            this.a.a(5, extra);
        }
        this.a.a(11, message.getServerId());
        this.a.a(10, message.getUuid());
        if (!TextUtils.isEmpty(extraFirst)) {
            this.a.a(8, extraFirst);
        }
        if (!TextUtils.isEmpty(extraSecond)) {
            this.a.a(9, extraSecond);
        }
        // The flag is written as 1 or 0 under key 109.
        this.a.a(109, flag ? 1 : 0);
        this.a.a(21, message.getEnv());
    }

    @Override
    public com.netease.nimlib.push.packet.c.b_2 a() {
        com.netease.nimlib.push.packet.c.b_2 packet = new com.netease.nimlib.push.packet.c.b_2();
        packet.a(this.a);
        return packet;
    }

    @Override
    public byte b() {
        return (byte) 7;
    }

    @Override
    public byte c() {
        return (byte) 13;
    }

    public IMMessageImpl d() {
        return this.b;
    }
}
