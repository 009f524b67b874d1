/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry):
 * RequestDefaultHandler, a request handler whose finish/fail callbacks do nothing unless
 * overridden; subclasses convert the server data in processOriginData.
 */
package com.srain.cube.request;

import app.request.OriginDataCallback;

public abstract class RequestDefaultHandler<T, OriginDataType> implements OriginDataCallback<T, OriginDataType> {

    @Override
    public void onRequestFinish(T data) {
    }

    @Override
    public void onRequestFail(FailData failData) {
    }
}
