package s8;

import com.srain.cube.request.RequestBase;
import com.srain.cube.request.RequestData;

/**
 * Adds key/value pairs to a request's post data.
 */
public final class RequestParams {
    private RequestParams() {
    }

    /** keyValues alternate key, value, key, value...; returns the request data for chaining. */
    public static RequestData addPostData(RequestBase<?> request, Object... keyValues) {
        RequestData data = request.getRequestData();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            data.addPostData(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return data;
    }
}
