package rts;

import com.obvovik.lib_av.datamodel.CallParams;
import com.obvovik.lib_av.proxy.bytedance.BytedanceCallProxy;

import callback.CallCallback;

/**
 * An invitation waiting for its out-of-room send result: on success the expiry timer starts and the
 * caller is told; on failure the proxy retries or fails the call.
 */
public final class PendingCall {
    private final CallCallback<Boolean> callback;
    private final BytedanceCallProxy proxy;
    private final CallParams params;

    public PendingCall(CallCallback<Boolean> callback, BytedanceCallProxy proxy, CallParams params) {
        this.callback = callback;
        this.proxy = proxy;
        this.params = params;
    }

    public void onSuccess() {
        proxy.startExpireCallDisposable(proxy, params);
        if (callback != null) {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    public void onError(int errorCode) {
        proxy.retryCall(proxy, params, errorCode, callback);
    }
}
