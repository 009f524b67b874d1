/*
 * Flattens one level of a JSON object into a map from each key to its value read as text.
 */
package json;

import com.srain.cube.request.JsonData;

import java.util.HashMap;
import java.util.Iterator;

/** JSON helpers. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The object's keys with their values as text. */
    public static HashMap<String, String> toHashMap(JsonData json) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each key comes from the object itself; HashMap keeps no key order.
            map.put(key, json.optString(key));
        }
        return map;
    }
}
