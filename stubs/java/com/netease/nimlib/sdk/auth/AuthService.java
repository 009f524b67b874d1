/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the login service, obtained
 * from NIMClient.getService(AuthService.class).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Logs in with the account; the callback gets the LoginInfo on success. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Ends the login: no more messages arrive, the status becomes UNLOGIN. */
    void logout();
}
