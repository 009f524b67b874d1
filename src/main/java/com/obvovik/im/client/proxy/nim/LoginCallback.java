/*
 * Adapts the NIM login callback to the app's ResultCallback, logging the outcome together with the
 * credentials that were used.
 */
package com.obvovik.im.client.proxy.nim;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

import im.core.ResultCallback;

import camera.Logger2;

import imlogin.ImLoginCredentials;

public final class LoginCallback extends RequestCallbackWrapper {
    public final ImLoginCredentials loginParams;
    public final ResultCallback callback;

    public LoginCallback(ImLoginCredentials loginParams, ResultCallback<Void> callback) {
        this.loginParams = loginParams;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Object result, Throwable exception) {
        // The result is used only for logging. A non-null result of another type would throw
        // ClassCastException here, before the callback runs.
        LoginInfo loginResult = (LoginInfo) result;
        Logger2.debugf("==>lib-im", "%s vendorLogin %s %s %s %s",
                "NimProxy",
                code,
                loginResult, exception,
                loginParams);

        // Success means code 200 only. The value is always null, and buildException returns null
        // exactly when the code is 200.
        callback.onResult(code == 200, null, NimProxy.buildException(code, exception));
    }
}
