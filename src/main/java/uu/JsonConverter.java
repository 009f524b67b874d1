/*
 * Converts a JsonData whose raw data is a JSONObject into nested HashMaps and ArrayLists. The
 * public toMap unwraps the raw data, the private toMap walks each key of an object, and convert
 * recurses into each value. Values other than objects, arrays and JSONObject.NULL are put in
 * unchanged.
 */
package uu;

import com.srain.cube.request.JsonData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns JSON values into plain Java maps and lists.
 */
public final class JsonConverter {
    private JsonConverter() {
    }

    /** Objects become HashMaps and arrays ArrayLists, recursively; anything else gives an empty map. */
    public static HashMap<String, Object> toMap(JsonData data) {
        Object raw = data == null ? null : data.getRawData();
        if (raw instanceof JSONObject) {
            return toMap((JSONObject) raw);
        }
        return new HashMap<>();
    }

    private static HashMap<String, Object> toMap(JSONObject object) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(object.opt(key)));
        }
        return map;
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            // Sized to the array up front, and filled by index, so order is kept: [1,[2]] becomes
            // a list of 1 and a one-element list of 2.
            ArrayList<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.opt(i)));
            }
            return list;
        }
        // JSONObject.NULL marks a JSON null; it becomes a real null, so {"a":null} gives a map
        // whose "a" maps to null.
        return value == JSONObject.NULL ? null : value;
    }
}
