package ov;

import com.srain.cube.request.JsonData;

/**
 * Asks whether a JsonData holds anything.
 */
public final class JsonChecker {
    private final JsonData data;

    private JsonChecker(JsonData data) {
        this.data = data;
    }

    public static JsonChecker wrap(JsonData data) {
        return new JsonChecker(data);
    }

    /** True for null, a JSON null, and an object or array without entries. */
    public boolean isEmpty() {
        return data == null || data.length() == 0;
    }
}
