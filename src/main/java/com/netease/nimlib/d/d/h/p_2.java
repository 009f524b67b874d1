/*
 * Identifies one message by uuid and server id for a request whose byte pair is 7 and 11. The
 * timestamp is only kept for the caller through e().
 */
package com.netease.nimlib.d.d.h;

public class p_2 extends com.netease.nimlib.d.d.a_2 {
    private String a;
    private String b;
    private long c;

    public p_2(String uuid, String serverId, long timestamp) {
        this.a = uuid;
        this.b = serverId;
        this.c = timestamp;
    }

    @Override
    public com.netease.nimlib.push.packet.c.b_2 a() {
        // Only the uuid under key 1 and the server id under key 11 are written; the timestamp
        // never enters the packet.
        com.netease.nimlib.push.packet.b.c_2 packetBody = new com.netease.nimlib.push.packet.b.c_2();
        packetBody.a(1, this.a);
        packetBody.a(11, this.b);
        return new com.netease.nimlib.push.packet.c.b_2().a(packetBody);
    }

    @Override
    public byte b() {
        return (byte) 7;
    }

    @Override
    public byte c() {
        return (byte) 11;
    }

    public String d() {
        return this.a;
    }

    public long e() {
        return this.c;
    }
}
