/*
 * Wraps an r_2 request with a callback. Each time a() runs, it writes 1 under key 13 in that
 * request's body and then defers to the superclass; responses are ignored.
 */
package com.netease.nimlib.d.d.h;

public class q_2 extends com.netease.nimlib.d.g.c_2 {
    private com.netease.nimlib.push.packet.b.c_2 a;

    public q_2(r_2 request, com.netease.nimlib.d.g.b_2 callback) {
        super(request, callback);
        // request.d() returns the body set through r_2.a(c_2). That body must already be set when
        // this runs, or the later a() call fails on null.
        this.a = request.d();
    }

    @Override
    public boolean a() {
        this.a.a(13, 1);
        return super.a();
    }

    @Override
    public void a(com.netease.nimlib.d.e.a_2 response) {
    }
}
