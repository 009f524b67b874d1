/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.session.g, not served). The
 * SDK's message sessions are not part of the stand-in, so e() has nothing to act on.
 */
package com.netease.nimlib.session;

public class g_2 {
    /** The SDK step run on its sessions; here a no-op. */
    public static void e() {
    }
}
