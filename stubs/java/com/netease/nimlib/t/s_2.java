/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.t.s, not served): text helpers.
 * The search requests put their keyword through b before packing it.
 */
package com.netease.nimlib.t;

public final class s_2 {
    private s_2() {
    }

    /** The text, or an empty one for null. */
    public static String b(String text) {
        return text == null ? "" : text;
    }
}
