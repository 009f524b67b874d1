/*
 * Sends whatever body was last set through a(c_2). d() exposes that same body so others, such as
 * q_2, can change it before sending. The byte pair is 7 and 1, and s_2 reuses this class with 8
 * and 2.
 */
package com.netease.nimlib.d.d.h;

public class r_2 extends com.netease.nimlib.d.d.a_2 {
    private com.netease.nimlib.push.packet.b.c_2 a;

    @Override
    public com.netease.nimlib.push.packet.c.b_2 a() {
        // The body is read when a() is called, so changes made through d() after setting it are
        // included.
        return new com.netease.nimlib.push.packet.c.b_2().a(this.a);
    }

    public void a(com.netease.nimlib.push.packet.b.c_2 packetBody) {
        this.a = packetBody;
    }

    @Override
    public byte b() {
        return (byte) 7;
    }

    @Override
    public byte c() {
        return (byte) 1;
    }

    public com.netease.nimlib.push.packet.b.c_2 d() {
        return this.a;
    }
}
