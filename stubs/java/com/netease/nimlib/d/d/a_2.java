/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.d.d.a, not served): a request
 * of the SDK's link. Each request packs its body (a), and names its service (b) and command (c).
 */
package com.netease.nimlib.d.d;

public abstract class a_2 {
    /** The request's body, packed for sending. */
    public abstract com.netease.nimlib.push.packet.c.b_2 a();

    /** The service the request goes to. */
    public abstract byte b();

    /** The command within the service. */
    public abstract byte c();
}
