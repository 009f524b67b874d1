package app.util2;

import android.text.TextUtils;

import com.srain.cube.request.RequestData;

import app.request.RequestCallback2;
import camera.Logger2;
import http.HttpCall;

/**
 * Debug logging, and the HTTP call built (and logged) for a request.
 */
public final class DebugLog {
    private static final String TAG = "lib_net";

    private DebugLog() {
    }

    public static void log(String message) {
        Logger2.debug("DebugLog", message);
    }

    /** The call for the callback's request data; null when it has no url. */
    public static HttpCall createCall(RequestCallback2<?, ?> callback) {
        RequestData data = callback.getRequestData();
        if (data == null || TextUtils.isEmpty(data.mUrl)) {
            Logger2.warnf(TAG, "no url, request not sent: %s", data);
            return null;
        }
        Logger2.debugf(TAG, "send %s", data);
        return new HttpCall(data);
    }
}
