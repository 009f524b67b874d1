/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry): JsonData, a
 * JSON value (object, array, scalar or nothing) over org.json. Only the members the app calls.
 */
package com.srain.cube.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class JsonData {

    /** Turns one JSON value into a model object; implemented by the app's parser callbacks. */
    public interface a_2 {
        Object f(JsonData jsonData);
    }

    /** JSONObject, JSONArray, a scalar (String, Number, Boolean) or null. */
    private Object mData;

    /** An empty value, for subclasses that fill it with init. */
    protected JsonData() {
    }

    private JsonData(Object data) {
        mData = data == JSONObject.NULL ? null : data;
    }

    /** Replaces the wrapped value, converted as create does. */
    protected void init(Object data) {
        mData = create(data).mData;
    }

    /**
     * Strings holding a JSON object or array are parsed (any other string is kept as a scalar, an
     * empty one gives an empty value); maps, collections, arrays and JsonData are wrapped.
     */
    public static JsonData create(Object data) {
        if (data instanceof String) {
            String text = ((String) data).trim();
            if (text.isEmpty()) {
                return new JsonData(null);
            }
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    return new JsonData(new JSONTokener(text).nextValue());
                } catch (JSONException e) {
                    // not JSON after all: kept as a plain string below
                }
            }
            return new JsonData(data);
        }
        return new JsonData(toRaw(data));
    }

    public static JsonData newMap() {
        return new JsonData(new JSONObject());
    }

    public static JsonData newList() {
        return new JsonData(new JSONArray());
    }

    /** The org.json form of a value: JsonData is unwrapped, maps/collections/arrays converted. */
    private static Object toRaw(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JsonData) {
            return ((JsonData) value).mData;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                try {
                    object.put(String.valueOf(entry.getKey()), toRaw(entry.getValue()));
                } catch (JSONException ignored) {
                    // NaN or infinite numbers cannot be stored in JSON: left out
                }
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toRaw(item));
            }
            return array;
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped != null ? wrapped : value.toString();
    }

    private JSONObject object() {
        return mData instanceof JSONObject ? (JSONObject) mData : null;
    }

    public boolean has(String key) {
        JSONObject object = object();
        return object != null && object.has(key);
    }

    /** The raw value under key (org.json form), or null. */
    public Object get(String key) {
        JSONObject object = object();
        if (object == null) {
            return null;
        }
        Object value = object.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String fallback) {
        Object value = get(key);
        return value == null ? fallback : value.toString();
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int fallback) {
        JSONObject object = object();
        return object == null ? fallback : object.optInt(key, fallback);
    }

    public long optLong(String key) {
        return optLong(key, 0L);
    }

    public long optLong(String key, long fallback) {
        JSONObject object = object();
        return object == null ? fallback : object.optLong(key, fallback);
    }

    public double optDouble(String key) {
        return optDouble(key, 0.0);
    }

    public double optDouble(String key, double fallback) {
        JSONObject object = object();
        return object == null ? fallback : object.optDouble(key, fallback);
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean fallback) {
        JSONObject object = object();
        return object == null ? fallback : object.optBoolean(key, fallback);
    }

    /** The value under key as JsonData; never null (an empty value when the key is missing). */
    public JsonData optJson(String key) {
        return new JsonData(get(key));
    }

    /** This value's object, or a new empty JSONObject when it is not an object. */
    public JSONObject optMapOrNew() {
        JSONObject object = object();
        return object != null ? object : new JSONObject();
    }

    public Iterator<String> keys() {
        JSONObject object = object();
        return object != null ? object.keys() : Collections.<String>emptyIterator();
    }

    /** Entries of an object, items of an array, 0 otherwise. */
    public int length() {
        if (mData instanceof JSONObject) {
            return ((JSONObject) mData).length();
        }
        if (mData instanceof JSONArray) {
            return ((JSONArray) mData).length();
        }
        return 0;
    }

    /** Sets key on this object (an empty value becomes an object); returns this. */
    public JsonData put(String key, Object value) {
        if (mData == null) {
            mData = new JSONObject();
        }
        JSONObject object = object();
        if (object != null) {
            try {
                object.put(key, toRaw(value));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return this;
    }

    /** Appends to this array (an empty value becomes an array); returns this. */
    public JsonData put(Object value) {
        if (mData == null) {
            mData = new JSONArray();
        }
        if (mData instanceof JSONArray) {
            ((JSONArray) mData).put(toRaw(value));
        }
        return this;
    }

    /** The items of this array as raw values (String, Number, Boolean, JSONObject, ...). */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> asList() {
        ArrayList<T> list = new ArrayList<>();
        if (mData instanceof JSONArray) {
            JSONArray array = (JSONArray) mData;
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                list.add((T) (item == JSONObject.NULL ? null : item));
            }
        }
        return list;
    }

    /** The items of this array, each passed through converter. */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> asList(a_2 converter) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonData item : toList()) {
            list.add((T) converter.f(item));
        }
        return list;
    }

    /**
     * The items of this array, each passed through converter; lets Kotlin lambdas and
     * constructor references (asList { item -> Foo(item) }) give a typed list.
     */
    public <T> ArrayList<T> asList(Function1<? super JsonData, ? extends T> converter) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonData item : toList()) {
            list.add(converter.invoke(item));
        }
        return list;
    }

    /** The items of this array, each wrapped as JsonData. */
    public ArrayList<JsonData> toList() {
        ArrayList<JsonData> list = new ArrayList<>();
        if (mData instanceof JSONArray) {
            JSONArray array = (JSONArray) mData;
            for (int i = 0; i < array.length(); i++) {
                list.add(new JsonData(array.opt(i)));
            }
        }
        return list;
    }

    /** The wrapped org.json value: JSONObject, JSONArray, a scalar or null. */
    public Object getRawData() {
        return mData;
    }

    /** JSON text of an object or array, the text of a scalar, "" when empty. */
    @Override
    public String toString() {
        return mData == null ? "" : mData.toString();
    }
}
