/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.push.net.lbs.c, not served):
 * the SDK's link-server address cache. The cache is not part of the stand-in.
 */
package com.netease.nimlib.push.net.lbs;

public class c_2 {
    /** The SDK step that refreshes the cached addresses; here a no-op. */
    public static void a(c_2 cache) {
    }
}
