/*
 * Builds an outgoing request for a timed full-keyword message search. The factory a copies a
 * MsgTimingFullKeywordSearchConfig into final fields, clamping the times and the message limit at
 * zero. a() writes these values under integer keys into a body and wraps it in a packet, adding
 * list filters only when e_2.a(list) returns false. It matches l_2 except that there is no session
 * limit, key 4 is never written, and c() returns 27.
 */
package com.netease.nimlib.d.d.h;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgTimingFullKeywordSearchConfig;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;

import java.util.List;

public class m_2 extends com.netease.nimlib.d.d.a_2 {
    private final String a;
    private final long b;
    private final long c;
    private final int d;
    private final int e;
    private final List<String> f;
    private final List<String> g;
    private final List<String> h;
    private final List<MsgTypeEnum> i;
    private final List<Integer> j;

    public m_2(String keyword, long fromTime, long toTime, int msgLimit, int order, List<String> p2pList, List<String> teamList, List<String> senderList, List<MsgTypeEnum> msgTypeList, List<Integer> msgSubtypeList) {
        this.a = keyword;
        this.b = fromTime;
        this.c = toTime;
        this.d = msgLimit;
        this.e = order;
        this.f = p2pList;
        this.g = teamList;
        this.h = senderList;
        this.i = msgTypeList;
        this.j = msgSubtypeList;
    }

    /**
     * A null config gives null. For example, getMsgLimit() of -10 stores 0 while 50 stores 50;
     * from and to times below zero also become 0. The keyword passes through s_2.b first.
     */
    public static m_2 a(MsgTimingFullKeywordSearchConfig msgTimingFullKeywordSearchConfig) {
        if (msgTimingFullKeywordSearchConfig == null) {
            return null;
        }
        // Only equality with SearchOrderEnum.ASC is tested, so any other order, including a null
        // one, becomes 2.
        return new m_2(
                com.netease.nimlib.t.s_2.b(msgTimingFullKeywordSearchConfig.getKeyword()),
                Math.max(0L, msgTimingFullKeywordSearchConfig.getFromTime()),
                Math.max(0L, msgTimingFullKeywordSearchConfig.getToTime()),
                Math.max(0, msgTimingFullKeywordSearchConfig.getMsgLimit()),
                msgTimingFullKeywordSearchConfig.getOrder() == SearchOrderEnum.ASC ? 1 : 2,
                msgTimingFullKeywordSearchConfig.getP2pList(),
                msgTimingFullKeywordSearchConfig.getTeamList(),
                msgTimingFullKeywordSearchConfig.getSenderList(),
                msgTimingFullKeywordSearchConfig.getMsgTypeList(),
                msgTimingFullKeywordSearchConfig.getMsgSubtypeList());
    }

    @Override
    public com.netease.nimlib.push.packet.c.b_2 a() {
        // Key 4 is left out, yet the message limit and order stay on keys 5 and 6, the same keys
        // l_2 uses for them.
        com.netease.nimlib.push.packet.b.c_2 packetBody = new com.netease.nimlib.push.packet.b.c_2();
        packetBody.a(1, this.a);
        packetBody.a(2, this.b);
        packetBody.a(3, this.c);
        packetBody.a(5, this.d);
        packetBody.a(6, this.e);
        // Filters 7 to 11 are each written only when e_2.a on that list returns false; otherwise
        // their key is absent.
        if (!com.netease.nimlib.t.e_2.a(this.f)) {
            packetBody.a(7, com.netease.nimlib.t.e_2.a(this.f, ""));
        }
        if (!com.netease.nimlib.t.e_2.a(this.g)) {
            packetBody.a(8, com.netease.nimlib.t.e_2.a(this.g, ""));
        }
        if (!com.netease.nimlib.t.e_2.a(this.h)) {
            packetBody.a(9, com.netease.nimlib.t.e_2.a(this.h, ""));
        }
        if (!com.netease.nimlib.t.e_2.a(this.i)) {
            // Message types become numeric strings through d before e_2.a processes the list.
            packetBody.a(10, com.netease.nimlib.t.e_2.a(this.i, "", m_2::d));
        }
        if (!com.netease.nimlib.t.e_2.a(this.j)) {
            packetBody.a(11, com.netease.nimlib.t.e_2.a(this.j, ""));
        }
        return new com.netease.nimlib.push.packet.c.b_2().a(packetBody);
    }

    /**
     * A null enum gives the text "null"; otherwise the result is the getValue() number as text.
     */
    private static String a(MsgTypeEnum msgTypeEnum) {
        return String.valueOf(msgTypeEnum == null ? null : Integer.valueOf(msgTypeEnum.getValue()));
    }

    public static String d(MsgTypeEnum msgTypeEnum) {
        return a(msgTypeEnum);
    }

    @Override
    public byte b() {
        return (byte) 7;
    }

    @Override
    public byte c() {
        return (byte) 27;
    }
}
