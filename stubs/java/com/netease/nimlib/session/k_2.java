/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.session.k, not served): the
 * step that pairs a message with its session. The IM engine is not rebuilt: b pairs the message
 * with the given pair's first value.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class k_2 {
    private k_2() {
    }

    public static Object b(android.util.Pair pair, IMMessage message) {
        return new android.util.Pair<>(pair.first, message);
    }
}
