package effect;

import com.srain.cube.request.RequestBase;
import com.srain.cube.request.RequestData;

/** Small static helpers: message formatting and adding post fields to a request. */
public final class EffectEngine {
    private EffectEngine() {
    }

    public static String format(String prefix, long value) {
        return prefix + value;
    }

    /** Adds both key/value pairs to the request's post data and returns that data for chaining. */
    public static RequestData addPostData(RequestBase<?> request, String key1, Object value1, String key2, Object value2) {
        return request.getRequestData().addPostData(key1, value1).addPostData(key2, value2);
    }
}
