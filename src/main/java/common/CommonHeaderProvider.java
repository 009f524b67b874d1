package common;

import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.request.RequestCallback2;
import app.request.RequestProcessor;
import app.util2.DebugLog;
import http.HttpCall;

/**
 * The headers sent with every request to the app's servers, filled in at startup. Values are
 * kept as given (numbers and flags too); a null value is kept and left to readers to skip.
 */
public final class CommonHeaderProvider {
    private static CommonHeaderProvider instance;

    private final Map<String, Object> headers = new LinkedHashMap<>();

    public static synchronized CommonHeaderProvider getInstance() {
        if (instance == null) {
            instance = new CommonHeaderProvider();
        }
        return instance;
    }

    /**
     * Adding a name again replaces its value.
     */
    public synchronized void addHeader(String name, Object value) {
        headers.put(name, value);
    }

    /**
     * A snapshot, in the order the headers were first added.
     */
    public synchronized Map<String, Object> getHeaders() {
        return new LinkedHashMap<>(headers);
    }

    /** The call that sends the callback's request (HttpCall adds these headers); null without a url. */
    public HttpCall buildRequest(RequestCallback2<?, ?> callback) {
        return DebugLog.createCall(callback);
    }

    /**
     * Sends the call and hands the JSON answer to the callback; a failed call is recorded on the
     * callback as a network failure, and null returned.
     */
    @SuppressWarnings("unchecked")
    public static <T, O> T execute(RequestCallback2<T, O> callback, HttpCall call, RequestProcessor<O> processor) {
        if (call == null) {
            return null;
        }
        try {
            call.execute();
            StringBuilder body = new StringBuilder();
            call.readBody(body);
            return callback.onDataFromServer((O) JsonData.create(body.toString()));
        } catch (IOException e) {
            callback.setFailData(FailData.networkError(callback));
            return null;
        }
    }
}
