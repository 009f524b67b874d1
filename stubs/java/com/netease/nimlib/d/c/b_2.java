/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.c.b, not served). The IM
 * engine is not part of the stand-in, so a() has nothing to act on.
 */
package com.netease.nimlib.d.c;

public class b_2 {
    /** The SDK step run for a response packet; here a no-op. */
    public static void a(b_2 dispatcher, com.netease.nimlib.d.e.a_2 response) {
    }
}
