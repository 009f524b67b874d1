/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the account an IM login uses.
 */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;
    private final String appKey;

    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }
}
