/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.g.a, not served): hands a
 * network response on to the SDK. The IM engine is not part of the stand-in.
 */
package com.netease.nimlib.d.g;

import org.json.JSONObject;

public class a_2 {
    /** The SDK step that handles the response to request; here it only tells callback. */
    public static void b(JSONObject request, com.netease.nimlib.net.a.d.b_2.a_2 callback, String response, int code, Throwable error) {
        if (callback != null) {
            callback.onResponse(response, code, error);
        }
    }
}
