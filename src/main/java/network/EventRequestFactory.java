package network;

import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;

/** Builds event requests that send one extra key/value (such as the request tag) with the query. */
public final class EventRequestFactory {
    private EventRequestFactory() {
    }

    public static <T extends BaseJsonEvent> JsonEventRequest<T> create(Object requestTag, String key, Object value, Class<T> eventClass) {
        JsonEventRequest<T> request = new JsonEventRequest<>(requestTag, eventClass);
        request.getRequestData().addQueryData(key, value);
        return request;
    }
}
