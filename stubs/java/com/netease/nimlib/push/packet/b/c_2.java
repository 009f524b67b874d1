/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.push.packet.b.c, not served):
 * a packet body of numbered fields. Each value is kept as its text under its number; a later value
 * for the same number replaces the earlier one.
 */
package com.netease.nimlib.push.packet.b;

import java.util.Map;
import java.util.TreeMap;

public class c_2 {
    private final Map<Integer, String> fields = new TreeMap<>();

    public void a(int key, String value) {
        fields.put(key, value);
    }

    public void a(int key, int value) {
        fields.put(key, String.valueOf(value));
    }

    public void a(int key, long value) {
        fields.put(key, String.valueOf(value));
    }
}
