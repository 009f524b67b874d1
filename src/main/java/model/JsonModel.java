package model;

import com.srain.cube.request.JsonData;

/**
 * A parsed item that keeps its JSON as is. initialized is true once the class is loaded.
 */
public final class JsonModel {
    public static boolean initialized;

    static {
        initialized = true;
    }

    public final JsonData data;

    public JsonModel(JsonData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
