/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.c.c.d, not served). The IM
 * engine is not part of the stand-in, so d() has nothing to act on.
 */
package com.netease.nimlib.d.c.c;

public class d_2 {
    /** The SDK step run on the IM engine's thread; here a no-op. */
    public static void d() {
    }
}
