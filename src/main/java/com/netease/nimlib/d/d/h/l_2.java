/*
 * Builds an outgoing request that carries a full-keyword message search configuration. The static
 * factory a copies a MsgFullKeywordSearchConfig into final fields, clamping negative times and
 * limits to zero and turning the ascending flag into 1 or 2. a() then writes each value into a
 * fresh body under a fixed integer key and wraps that body in a new packet. List filters are added
 * only when e_2.a(list) returns false. b() and c() return this request's fixed byte pair; m_2
 * differs only in having no session limit and in returning 27 from c().
 */
package com.netease.nimlib.d.d.h;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgFullKeywordSearchConfig;

import java.util.List;

public class l_2 extends com.netease.nimlib.d.d.a_2 {
    private final String a;
    private final long b;
    private final long c;
    private final int d;
    private final int e;
    private final int f;
    private final List<String> g;
    private final List<String> h;
    private final List<String> i;
    private final List<MsgTypeEnum> j;
    private final List<Integer> k;

    public l_2(String keyword, long fromTime, long toTime, int sessionLimit, int msgLimit, int order, List<String> p2pList, List<String> teamList, List<String> senderList, List<MsgTypeEnum> msgTypeList, List<Integer> msgSubtypeList) {
        this.a = keyword;
        this.b = fromTime;
        this.c = toTime;
        this.d = sessionLimit;
        this.e = msgLimit;
        this.f = order;
        this.g = p2pList;
        this.h = teamList;
        this.i = senderList;
        this.j = msgTypeList;
        this.k = msgSubtypeList;
    }

    /**
     * Returns null for a null config instead of throwing, so callers must check the result. Each
     * number is clamped with Math.max: a from-time of -5 is stored as 0, and a message limit of -1
     * becomes 0, while 20 stays 20. The keyword goes through s_2.b before it is stored.
     */
    public static l_2 a(MsgFullKeywordSearchConfig msgFullKeywordSearchConfig) {
        if (msgFullKeywordSearchConfig == null) {
            return null;
        }
        // isAsc() true gives order 1 and false gives 2. Whatever lists the getters return are kept
        // as given; this class makes no copy of them.
        return new l_2(
                com.netease.nimlib.t.s_2.b(msgFullKeywordSearchConfig.getKeyword()),
                Math.max(0L, msgFullKeywordSearchConfig.getFromTime()),
                Math.max(0L, msgFullKeywordSearchConfig.getToTime()),
                Math.max(0, msgFullKeywordSearchConfig.getSessionLimit()),
                Math.max(0, msgFullKeywordSearchConfig.getMsgLimit()),
                msgFullKeywordSearchConfig.isAsc() ? 1 : 2,
                msgFullKeywordSearchConfig.getP2pList(),
                msgFullKeywordSearchConfig.getTeamList(),
                msgFullKeywordSearchConfig.getSenderList(),
                msgFullKeywordSearchConfig.getMsgTypeList(),
                msgFullKeywordSearchConfig.getMsgSubtypeList());
    }

    @Override
    public com.netease.nimlib.push.packet.c.b_2 a() {
        // Keys 1 to 6 are always written, even when a time or limit is zero. Keys 7 to 11 are
        // written only for lists that pass the e_2.a check, so an absent filter leaves its key out
        // of the body.
        com.netease.nimlib.push.packet.b.c_2 packetBody = new com.netease.nimlib.push.packet.b.c_2();
        packetBody.a(1, this.a);
        packetBody.a(2, this.b);
        packetBody.a(3, this.c);
        packetBody.a(4, this.d);
        packetBody.a(5, this.e);
        packetBody.a(6, this.f);
        if (!com.netease.nimlib.t.e_2.a(this.g)) {
            // Each list is converted by e_2.a with an empty-string second argument before it is
            // written.
            packetBody.a(7, com.netease.nimlib.t.e_2.a(this.g, ""));
        }
        if (!com.netease.nimlib.t.e_2.a(this.h)) {
            packetBody.a(8, com.netease.nimlib.t.e_2.a(this.h, ""));
        }
        if (!com.netease.nimlib.t.e_2.a(this.i)) {
            packetBody.a(9, com.netease.nimlib.t.e_2.a(this.i, ""));
        }
        if (!com.netease.nimlib.t.e_2.a(this.j)) {
            // Message types first go through d, which maps each enum to its numeric getValue as
            // text.
            packetBody.a(10, com.netease.nimlib.t.e_2.a(this.j, "", l_2::d));
        }
        if (!com.netease.nimlib.t.e_2.a(this.k)) {
            packetBody.a(11, com.netease.nimlib.t.e_2.a(this.k, ""));
        }
        return new com.netease.nimlib.push.packet.c.b_2().a(packetBody);
    }

    /**
     * The ternary has type Integer, so String.valueOf(Object) is chosen. A null enum therefore
     * yields the text "null", and a type whose getValue() is 3 yields "3".
     */
    private static String a(MsgTypeEnum msgTypeEnum) {
        return String.valueOf(msgTypeEnum == null ? null : Integer.valueOf(msgTypeEnum.getValue()));
    }

    /**
     * Public entry to a(MsgTypeEnum); a() uses it as the mapping function for key 10.
     */
    public static String d(MsgTypeEnum msgTypeEnum) {
        return a(msgTypeEnum);
    }

    @Override
    public byte b() {
        return (byte) 7;
    }

    /**
     * The first byte matches m_2, and 26 here against 27 there is what separates the two requests.
     */
    @Override
    public byte c() {
        return (byte) 26;
    }
}
