/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.g.c, not served): a task that
 * sends one request over the SDK's link and hands its response to a callback. The link is not part
 * of the stand-in, so a request is packed but never sent.
 */
package com.netease.nimlib.d.g;

public class c_2 {
    private final com.netease.nimlib.d.d.a_2 request;
    private final b_2 callback;

    public c_2(com.netease.nimlib.d.d.a_2 request, b_2 callback) {
        this.request = request;
        this.callback = callback;
    }

    /** Packs the request for sending; false, as there is no link to send it on. */
    public boolean a() {
        request.a();
        return false;
    }

    /** The response to the request, handed to the callback. */
    public void a(com.netease.nimlib.d.e.a_2 response) {
        if (callback != null) {
            callback.a(response);
        }
    }
}
