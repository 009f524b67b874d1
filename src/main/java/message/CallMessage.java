package message;

import com.srain.cube.request.JsonData;

/**
 * A message exchanged between the two sides of a call, carried as JSON.
 */
public final class CallMessage {
    public final JsonData data;

    public CallMessage(JsonData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
