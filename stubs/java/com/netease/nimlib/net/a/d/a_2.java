/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.net.a.d.a, not served) of
 * the SDK's network layer; callers only pass its instances around.
 */
package com.netease.nimlib.net.a.d;

public class a_2 {
    public static class a_3 {
    }
}
