/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.d.h.a, not served): one of
 * the SDK's value-transform steps. The IM engine is not rebuilt: d hands the pair's value on.
 */
package com.netease.nimlib.d.d.h;

public class a_2 {
    public static Object d(a_2 owner, android.util.Pair pair) {
        return pair.second;
    }
}
