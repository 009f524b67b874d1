/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the result codes the stand-in
 * hands to request callbacks.
 */
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong or missing account or token. */
    public static final int RES_EUIDPASS = 302;
    /** The SDK was used before NIMClient.initSDK, or a message was sent without a login. */
    public static final int RES_EUNINIT = 414;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
