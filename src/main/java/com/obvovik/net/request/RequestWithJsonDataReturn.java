package com.obvovik.net.request;

import com.srain.cube.request.CustomNetworkException;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestBase;

import app.net.DpUtil;
import app.request.JsonRequestExecutor;
import app.request.OriginDataCallback;
import app.request.ResponseCallback;
import camera.Logger2;

/**
 * A request to the app's server, sent through JsonRequestExecutor. The server answers
 * {"code": ..., "message" (or "msg"): ..., "data": ...}; code 0 or 200 is success. A success
 * answer is converted by the request handler (processOriginData gets the whole answer) or, with
 * none, returned as it is. An HTTP or network error, or any other code (as a
 * CustomNetworkException, also handed to DpUtil.errorConsumer), goes to onRequestFail of the
 * handlers as FailData. Results are reported on the main thread.
 */
public class RequestWithJsonDataReturn<T> extends RequestBase<T> {

    /** A handler that produces the answer itself instead of a server call. */
    public interface RequestHandler {
        JsonData request();

        void onRequestSuccess(JsonData jsonData);

        void onRequestFinish(RequestFinishReason reason);
    }

    public enum RequestFinishReason {
        SUCCESS,
        FAIL
    }

    private static final String TAG = "lib_net";
    private static final JsonRequestExecutor EXECUTOR = new JsonRequestExecutor();

    private volatile OriginDataCallback<?, ? super JsonData> mRequestHandler;
    private volatile ResponseCallback<? super T> mFinishHandler;
    private volatile RequestHandler mCustomHandler;
    private volatile boolean mPostEventWhenFail;
    private volatile JsonData mAnswer;

    public OriginDataCallback<?, ? super JsonData> getRequestHandler() {
        return mRequestHandler;
    }

    /** handler converts the answer and is told the outcome. */
    public void setRequestHandler(OriginDataCallback<?, ? super JsonData> handler) {
        mRequestHandler = handler;
    }

    /** handler converts the answer; both are told the outcome. */
    public void setRequestHandler(ResponseCallback<? super T> callback, OriginDataCallback<?, ? super JsonData> handler) {
        mFinishHandler = callback;
        mRequestHandler = handler;
    }

    public void setRequestHandler(RequestHandler handler) {
        mCustomHandler = handler;
    }

    /** callback is told the outcome, besides the request handler. */
    public void setRequestFinishHandler(ResponseCallback<? super T> callback) {
        mFinishHandler = callback;
    }

    public boolean getPostEventWhenFail() {
        return mPostEventWhenFail;
    }

    /** Whether a failed request still posts its event (see JsonEventRequest). */
    public void setPostEventWhenFail(boolean postEventWhenFail) {
        mPostEventWhenFail = postEventWhenFail;
    }

    /**
     * Sends the request on the calling thread and returns the result (null on failure); the
     * handlers are told the outcome on the main thread.
     */
    @Override
    public T requestSync() {
        setFailData(null);
        mAnswer = null;
        RequestHandler custom = mCustomHandler;
        if (custom != null) {
            return requestWith(custom);
        }
        return EXECUTOR.executeAndDispatch(this);
    }

    /** Sends the request on a pooled thread. */
    @Override
    public void enqueue() {
        EXECUTOR.executor.executor.execute(this::requestSync);
    }

    @Override
    public boolean isPostToMainThread() {
        return true;
    }

    @Override
    public T onDataFromServer(JsonData answer) {
        mAnswer = answer;
        CustomNetworkException error = serverError(answer);
        if (error != null) {
            setFailData(new FailData(error, getRequestData()));
            return null;
        }
        try {
            return convert(answer);
        } catch (RuntimeException e) {
            setFailData(new FailData(e, getRequestData()));
            return null;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onRequestSuccess(T result) {
        OriginDataCallback handler = mRequestHandler;
        if (handler != null) {
            handler.onRequestFinish(result);
        }
        ResponseCallback<? super T> callback = mFinishHandler;
        if (callback != null) {
            callback.onRequestFinish(result);
        }
        afterSuccess(result);
    }

    @Override
    public void onRequestFail(Object unused, FailData failData) {
        if (failData == null) {
            failData = new FailData(new IllegalStateException("no result for " + getRequestData()), getRequestData());
            setFailData(failData);
        }
        Exception exception = failData.getException();
        Logger2.warnf(TAG, "request failed: %s: %s", getRequestData(), exception);
        OriginDataCallback<?, ? super JsonData> handler = mRequestHandler;
        if (handler != null) {
            handler.onRequestFail(failData);
        }
        ResponseCallback<? super T> callback = mFinishHandler;
        if (callback != null) {
            callback.onRequestFail(failData);
        }
        if (exception instanceof CustomNetworkException) {
            DpUtil.errorConsumer.accept((CustomNetworkException) exception);
        }
    }

    /** The result for a success answer when no request handler is set. */
    protected Object defaultResult(JsonData answer) {
        return answer;
    }

    /** Called after the handlers got a success result. */
    protected void afterSuccess(Object result) {
    }

    /** The last answer of the server, or null when none came. */
    protected JsonData getAnswer() {
        return mAnswer;
    }

    @SuppressWarnings("unchecked")
    private T convert(JsonData answer) {
        OriginDataCallback<?, ? super JsonData> handler = mRequestHandler;
        return (T) (handler != null ? handler.processOriginData(answer) : defaultResult(answer));
    }

    private T requestWith(RequestHandler handler) {
        JsonData answer = null;
        try {
            answer = handler.request();
        } catch (RuntimeException e) {
            setFailData(new FailData(e, getRequestData()));
            Logger2.warnf(TAG, "request handler failed: %s", e);
        }
        if (answer != null) {
            handler.onRequestSuccess(answer);
        }
        handler.onRequestFinish(answer != null ? RequestFinishReason.SUCCESS : RequestFinishReason.FAIL);
        @SuppressWarnings("unchecked")
        T result = (T) answer;
        return result;
    }

    /** The error an answer carries: null when its "code" is 0 or 200. */
    static CustomNetworkException serverError(JsonData answer) {
        Object rawCode = answer == null ? null : answer.get("code");
        Integer code = null;
        if (rawCode instanceof Number) {
            code = ((Number) rawCode).intValue();
        } else if (rawCode instanceof String) {
            try {
                code = Integer.parseInt(((String) rawCode).trim());
            } catch (NumberFormatException ignored) {
                // not a number: reported below
            }
        }
        if (code != null && (code == 0 || code == 200)) {
            return null;
        }
        String message = answer == null ? "" : answer.optString("message", answer.optString("msg", ""));
        if (code == null) {
            String text = String.valueOf(answer);
            return new CustomNetworkException(-1, "answer without a numeric code: "
                    + (text.length() > 200 ? text.substring(0, 200) + "..." : text));
        }
        return new CustomNetworkException(code, message);
    }
}
