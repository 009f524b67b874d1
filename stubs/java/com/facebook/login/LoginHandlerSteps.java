/*
 * Bridge into the served Facebook login SDK (not a stand-in): the login handlers' protected steps that
 * the app's task dispatcher runs, reachable here from the SDK's own package.
 */
package com.facebook.login;

import android.os.Bundle;

public final class LoginHandlerSteps {
    private LoginHandlerSteps() {
    }

    public static Bundle processCodeExchange(LoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        return handler.processCodeExchange(request, values);
    }

    public static void handleResultOk(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        handler.handleResultOk(request, values);
    }

    public static void handleResultError(NativeAppLoginMethodHandler handler, LoginClient.Request request,
            String type, String message, String code) {
        handler.handleResultError(request, type, message, code);
    }
}
