/*
 * Prepares, runs and reports requests for a network layer. Before sending, onPrepare sorts the
 * url, app key, method and all query and post parameters by key and turns them into a string. It
 * appends the user's secret key, hashes the result and adds the hex digest as the sign query
 * parameter. executeAndDispatch runs the request synchronously and hands the result to the
 * callback on the calling thread or the main thread. Failures are logged, and some error codes are
 * shown to the user.
 */
package net.rentarex.sign;

import com.srain.cube.request.CustomNetworkException;
import com.srain.cube.request.FailData;
import com.srain.cube.request.RequestData;

import app.net.DpUtil;
import app.request.RequestCallback2;
import app.request.RequestProcessor;
import appengine.ToastUtil;
import appconfig.AppConfig2;
import camera.Logger2;
import common.CommonHeaderProvider;
import thread.pool.SimpleAsyncTask;
import userdata.UserData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Signs requests and dispatches their results.
 * @param <OriginDataType>
 */
public abstract class SignedRequestProcessor<OriginDataType> implements RequestProcessor<OriginDataType> {
    @Override
    public final void onFail(RequestCallback2 callback, FailData data) {
        // Throws NullPointerException if the DpUtil instance is unavailable, before anything is
        // logged.
        Objects.requireNonNull(DpUtil.getInstance());
        Throwable exception = data.getException();
        Logger2.errorf("NetworkErrorProcessor", "onRequestFail: %s %s", exception.getMessage(), callback.getRequestData());
        if (AppConfig2.debugFlag) {
            ToastUtil.getInstance().postToast("message only for dev: " + data.getException().getMessage(), true);
        }
        if (exception instanceof CustomNetworkException) {
            CustomNetworkException e = (CustomNetworkException) exception;
            DpUtil.errorConsumer.accept(e);
            // Codes of 10000 and above are toasted even outside debug mode; lower codes only reach
            // the error consumer.
            if (e.code >= 10000) {
                ToastUtil.getInstance().postToast(data.getException().getMessage(), true);
            }
        }
    }

    /**
     * Adds the api sign to the request.
     * @param callback object
     * @param <T> type.
     */
    @Override
    public final <T> void onPrepare(RequestCallback2<T, OriginDataType> callback) {
        // build api signs
        String appKey = AppConfig2.appKey;
        // Post data is added after query data, and both after the fixed keys, so a repeated key
        // takes the last value. The TreeMap orders keys, so the sign does not depend on insertion
        // order.
        String method = callback.getRequestData().getMethod();
        String url = callback.getRequestData().mUrl;
        Map queryData = callback.getRequestData().getQueryData();
        Map postData = callback.getRequestData().getPostData();
        String secretKey = UserData.instance.tokenInfo.secretKey;

        TreeMap paramsMap = new TreeMap();
        paramsMap.put("api", url);
        paramsMap.put("appKey", appKey);
        paramsMap.put("method", method);

        if (queryData != null && !queryData.isEmpty()) {
            paramsMap.putAll(queryData);
        }
        if (postData != null && !postData.isEmpty()) {
            paramsMap.putAll(postData);
        }
        // Any existing token or sign parameter is left out of the signed string.
        paramsMap.remove("token");
        paramsMap.remove("sign");

        String signStr = RequestData.buildQueryString(paramsMap, url, false);
        String sign;
        try {
            String signInput = signStr + secretKey;

            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = signInput.getBytes(StandardCharsets.UTF_8);
            mDigest.update(bytes, 0, bytes.length);
            byte[] result = mDigest.digest();
            // lower-case hex encoding of the digest
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Each byte takes two passes: k = 0 writes the high nibble and k = 1 the low one,
                // then the loop breaks. Byte 0x3F gives '3', then 15 - 10 + 'a' = 'f', and a
                // 20-byte SHA-1 digest gives 40 characters.
                for (int m = (b >>> 4) & 0xf, k = 0; ; m = b & 0xf, k++) {
                    if (m >= 0 && m <= 9) {
                        m += '0';
                    } else {
                        m -= 10;
                        m += 'a';
                    }
                    sb.append((char) m);
                    if (k >= 1) {
                        break;
                    }
                }
            }
            sign = sb.toString();

            Logger2.debugf("RequestProvider", "buildSign: sign_str: %s, sign: %s", signStr, sign);
        } catch (Exception e) {
            // If hashing fails, the request is still signed, with the literal default.
            sign = "default";
            Logger2.debugf("RequestProvider", "buildSign: error, sign_str: %s", signStr);
            e.printStackTrace();
        }
        callback.getRequestData().addQueryData("sign", sign);
        // A logged-out user only triggers a warning; the request is still signed.
        if (!UserData.instance.isLoggedIn()) {
            Logger2.warnf("lib_net", "prepareRequest user not login: uid: %s, token info: %s", UserData.instance.uid, UserData.instance.tokenInfo);
        }
    }

    @Override
    public final <T> T executeAndDispatch(final RequestCallback2<T, OriginDataType> callback) throws Throwable {
        final T result = (T) CommonHeaderProvider.execute(callback, CommonHeaderProvider.getInstance().buildRequest(callback), this);
        // The result is returned right away, so when the call is posted to the main thread the
        // callback may run after this method returns.
        if (callback.isPostToMainThread()) {
            SimpleAsyncTask.postToMain(new Runnable() {
                @Override
                public void run() {
                    dispatchResult(result, callback);
                }
            });
        } else {
            dispatchResult(result, callback);
        }
        return result;
    }

    public final <T> T dispatchResult(T result, RequestCallback2<T, OriginDataType> callback) {
        // Success needs a non-null result and no fail data; otherwise onRequestFail gets whatever
        // fail data there is, possibly null.
        if (result != null && callback.getFailData() == null) {
            callback.onRequestSuccess(result);
        } else {
            callback.onRequestFail(null, callback.getFailData());
        }
        return result;
    }

    @Override
    public final <T> void executeAsync(final RequestCallback2<T, OriginDataType> callback) {
        throw new RuntimeException("Don't use send(), use enqueue instead.");
    }
}
