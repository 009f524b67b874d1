/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.push.net.lbs.a, not served):
 * the SDK's link-server address lookup. The lookup is not part of the stand-in.
 */
package com.netease.nimlib.push.net.lbs;

public class a_2 {
    /** The SDK step that fetches link addresses from server; here a no-op. */
    public static void d(String server, Boolean[] done, a_3 callback) {
    }

    /** Told the addresses a lookup found. */
    public static class a_3 {
    }
}
