/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.push.a, not served): the SDK's
 * push-link login step. The push link is not part of the stand-in.
 */
package com.netease.nimlib.push;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class a_2 {
    /** The SDK step that logs in over the push link with info and answers remoteCall; here a no-op. */
    public static void a(a_2 link, LoginInfo info, com.netease.nimlib.push.a.c.b_2 remoteCall) {
    }
}
