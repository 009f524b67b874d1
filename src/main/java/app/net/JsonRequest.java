/*
 * Wraps a RequestWithJsonDataReturn behind a chained API. url and addQuery write to the
 * RequestData taken from the wrapped request at construction, and enqueue or requestSync run the
 * request; each returns this. responseType records the class the reply is meant to be read as.
 */
package app.net;

import com.srain.cube.request.RequestData;
import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;
import com.obvovik.net.request.RequestWithJsonDataReturn;

public final class JsonRequest<T> {
    public Class<T> responseType;

    public final RequestWithJsonDataReturn<T> request;

    public final RequestData requestData;

    /**
     * This path wraps a JsonEventRequest; cls is also the responseType that a request handler
     * parses the answer's data into.
     */
    public JsonRequest(Object obj, Class<? extends BaseJsonEvent> cls) {
        this.request = new JsonEventRequest(obj, cls);
        this.responseType = (Class) cls;
        this.requestData = this.request.getRequestData();
    }

    public static <T> JsonRequest<T> forClass(Class<? extends T> cls) {
        // Uses the no-argument constructor, so the wrapped request is a plain
        // RequestWithJsonDataReturn rather than a JsonEventRequest.
        JsonRequest jsonRequest = new JsonRequest<>();
        jsonRequest.responseType = cls;
        return jsonRequest;
    }

    public JsonRequest() {
        // requestData is read once here, so url and addQuery change only this wrapped request's
        // data.
        this.request = new RequestWithJsonDataReturn();
        this.requestData = this.request.getRequestData();
    }

    public final JsonRequest<T> addQuery(String str, Object obj) {
        this.requestData.addQueryData(str, obj);
        return this;
    }

    public final JsonRequest<T> enqueue() {
        this.request.enqueue();
        return this;
    }

    public final JsonRequest<T> requestSync() throws Throwable {
        this.request.requestSync();
        return this;
    }

    public final JsonRequest<T> url(String str) {
        this.requestData.setRequestUrl(str);
        return this;
    }
}
