/*
 * Stand-in for a NetEase NIM internal string helper (not served at a matching version). The SDK's
 * own rewriting of the text is not reproduced: a() hands the text back as it is.
 */
package com.netease.nimlib.i.a;

public final class c_2 {

    private c_2() {
    }

    public static String a(String text) {
        return text;
    }
}
