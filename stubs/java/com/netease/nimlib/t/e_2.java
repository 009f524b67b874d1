/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.t.e, not served): the holder of
 * the SDK's value-transform step. The app's dispatch classes implement a_2; the SDK calls
 * transform on them.
 */
package com.netease.nimlib.t;

public final class e_2 {
    private e_2() {
    }

    /** Turns one value into another. */
    public interface a_2 {
        Object transform(Object value);
    }
}
