package request;

import com.obvovik.base.event.BaseJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;
import com.srain.cube.request.RequestData;

/**
 * Builds and sends one request whose answer is posted as an event of eventClass tagged with
 * requestTag. Fill requestData and set request options before enqueue.
 */
public final class RequestBuilder<T extends BaseJsonEvent> {
    public final JsonEventRequest<T> request;
    public final RequestData requestData;

    public RequestBuilder(Object requestTag, Class<T> eventClass) {
        request = new JsonEventRequest<>(requestTag, eventClass);
        requestData = request.getRequestData();
    }

    /** A builder whose event carries no tag of its own (a request handler makes the event). */
    public static <T extends BaseJsonEvent> RequestBuilder<T> create(Class<T> eventClass) {
        return new RequestBuilder<>(null, eventClass);
    }

    public void enqueue() {
        request.enqueue();
    }
}
