/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the SDK's entry point. It keeps
 * the configuration that start-up hands it; the connection stays logged out until a login is made.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NIMClient {
    private static SDKOptions options;
    private static LoginInfo autoLogin;
    private static boolean initialized;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    static {
        services.put(AuthService.class, new LocalAuthService());
    }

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

    /** The SDK's implementation of the service interface; throws for a service the stand-in lacks. */
    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalArgumentException("no such service: " + type.getName());
        }
        return type.cast(service);
    }

    /**
     * Logs in locally (there is no IM server behind the stand-in): once the SDK is started, any
     * account with a token is accepted and the connection becomes LOGINED.
     */
    private static final class LocalAuthService implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            int code;
            if (!initialized) {
                code = ResponseCode.RES_EUNINIT;
            } else if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                code = ResponseCode.RES_EUIDPASS;
            } else {
                status = StatusCode.LOGINED;
                code = ResponseCode.RES_SUCCESS;
            }
            return new DoneFuture<>(code, info);
        }
    }

    /** A request already finished when it is returned; a callback set on it hears the outcome at once. */
    private static final class DoneFuture<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;

        DoneFuture(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }
    }
}
