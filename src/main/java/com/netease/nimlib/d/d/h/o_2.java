/*
 * Holds the parameters of a time-bounded keyword search in one session and writes them, without
 * keys, to a packet whose byte pair is 7 and 8.
 */
package com.netease.nimlib.d.d.h;

public class o_2 extends com.netease.nimlib.d.d.a_2 {
    private String a;
    private long b;
    private long c;
    private String d;
    private int e;
    private boolean f;

    public o_2(String sessionId, long startTime, long endTime, String keyword, int limit, boolean reverse) {
        this.a = sessionId;
        this.b = startTime;
        this.c = endTime;
        this.d = keyword;
        this.e = limit;
        this.f = reverse;
        // Clamps the limit to the range 0 to 100: 250 becomes 100, -3 becomes 0, and 40 stays 40.
        this.e = Math.min(100, this.e);
        this.e = Math.max(0, this.e);
    }

    @Override
    public com.netease.nimlib.push.packet.c.b_2 a() {
        // Values are passed in sequence without keys, unlike the keyed bodies used by other
        // requests, so reordering these calls changes what a() produces.
        com.netease.nimlib.push.packet.c.b_2 packet = new com.netease.nimlib.push.packet.c.b_2();
        packet.a(this.a);
        packet.a(this.b);
        packet.a(this.c);
        packet.a(this.d);
        packet.a(this.e);
        packet.a(this.f);
        return packet;
    }

    @Override
    public byte b() {
        return (byte) 7;
    }

    @Override
    public byte c() {
        return (byte) 8;
    }
}
