/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the SDK's entry point. It keeps
 * the configuration that start-up hands it; the connection stays logged out until a login is made.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static SDKOptions options;
    private static LoginInfo autoLogin;
    private static boolean initialized;
    private static StatusCode status = StatusCode.UNLOGIN;

    private NIMClient() {
    }

    /** Keeps the options, and the account to log in with when the SDK starts (null: none). */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.options = options == null ? new SDKOptions() : options;
        NIMClient.autoLogin = info;
    }

    /** Starts the SDK with the configuration given to config. */
    public static void initSDK() {
        if (options == null) {
            throw new IllegalStateException("NIMClient.config must come first");
        }
        initialized = true;
    }

    public static StatusCode getStatus() {
        return initialized ? status : StatusCode.INVALID;
    }
}
