/*
 * Strategy for running a request callback of a given raw data type, synchronously, asynchronously
 * or with main-thread dispatch, plus hooks for preparation and failure.
 */
package app.request;

import com.srain.cube.request.FailData;

public interface RequestProcessor<OriginDataType> {
    <T> void executeAsync(RequestCallback2<T, OriginDataType> callback);

    <T> T fetchSyncRequest(RequestCallback2<T, OriginDataType> callback, int action, String tag, long timeout) throws Exception;

    <T> void onPrepare(RequestCallback2<T, OriginDataType> callback);

    <T> T executeAndDispatch(RequestCallback2<T, OriginDataType> callback) throws Throwable;

    void onFail(RequestCallback2 callback, FailData failData);
}
