/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.g.b, not served): what a
 * request task tells of the response to its request.
 */
package com.netease.nimlib.d.g;

public interface b_2 {
    void a(com.netease.nimlib.d.e.a_2 response);
}
