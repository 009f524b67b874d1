/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.push.packet.c.b, not served):
 * a packet that a request packs, its values in the order they are put. The SDK's wire encoding is
 * not part of the stand-in.
 */
package com.netease.nimlib.push.packet.c;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final List<Object> values = new ArrayList<>();

    public b_2 a(com.netease.nimlib.push.packet.b.c_2 body) {
        values.add(body);
        return this;
    }

    public b_2 a(String value) {
        values.add(value);
        return this;
    }

    public b_2 a(int value) {
        values.add(value);
        return this;
    }

    public b_2 a(long value) {
        values.add(value);
        return this;
    }

    public b_2 a(boolean value) {
        values.add(value);
        return this;
    }
}
