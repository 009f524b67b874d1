/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.net.a.d.b, not served) of
 * the SDK's network layer. The network layer is not part of the stand-in.
 */
package com.netease.nimlib.net.a.d;

public class b_2 {
    public static class b_3 {
        /** The SDK step run for request; here a no-op. */
        public static void a(b_3 transfer, com.netease.nimlib.net.a.d.a_2.a_3 request) {
        }
    }

    /** Told how one request of the network layer ended. */
    public interface a_2 {
        void onResponse(String response, int code, Throwable error);
    }
}
