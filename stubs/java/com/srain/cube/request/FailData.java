/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry): FailData, why
 * a request failed (an exception) and which request it was. Only the members the app calls.
 */
package com.srain.cube.request;

import java.io.IOException;

import app.request.RequestCallback2;

public class FailData {

    private final Exception mException;
    private final RequestData mRequestData;

    public FailData(Exception exception, RequestData requestData) {
        mException = exception;
        mRequestData = requestData;
    }

    /** A failure to reach the server or read its answer, for request. */
    public static FailData networkError(RequestCallback2<?, ?> request) {
        RequestData requestData = request == null ? null : request.getRequestData();
        String url = requestData == null ? null : requestData.mUrl;
        return new FailData(new IOException("network error: " + url), requestData);
    }

    public Exception getException() {
        return mException;
    }

    @Override
    public String toString() {
        return "FailData{exception=" + mException + ", request=" + mRequestData + "}";
    }
}
