/*
 * Contract a request carries through a RequestProcessor: it supplies its request data, parses the
 * server's raw data into a result, holds its FailData, and receives success or failure.
 */
package app.request;

import com.srain.cube.request.FailData;
import com.srain.cube.request.RequestBase;
import com.srain.cube.request.RequestData;

public interface RequestCallback2<T, OriginT> {
    RequestData getRequestData();

    T requestSync() throws Throwable;

    boolean isPostToMainThread();

    FailData getFailData();

    RequestBase setFailData(FailData failData);

    void onRequestSuccess(T result);

    void onRequestFail(Object unused, FailData failData);

    T onDataFromServer(OriginT originData);
}
