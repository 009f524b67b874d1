/*
 * Callback receiving either a request's finished result or its FailData.
 */
package app.request;

import com.srain.cube.request.FailData;

public interface ResponseCallback<T> {
    void onRequestFinish(T result);

    void onRequestFail(final FailData failData);
}
