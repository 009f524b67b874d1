/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.push.a.c.b, not served): a
 * pending remote call of the SDK's push link, which callers only hand on.
 */
package com.netease.nimlib.push.a.c;

public class b_2 {
}
