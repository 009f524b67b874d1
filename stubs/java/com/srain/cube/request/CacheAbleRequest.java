/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry):
 * CacheAbleRequest, a RequestBase that keeps the last good answer of each request in memory and
 * falls back to it when the server cannot be reached.
 */
package com.srain.cube.request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheAbleRequest<T> extends RequestBase<T> {

    /** Last answer text that converted without failure, by request (method, url, query, post data). */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    /**
     * Runs request on the calling thread: sends it, falls back to the cached answer when the
     * server cannot be reached, then reports the result (see RequestBase.enqueue).
     */
    public static void a(CacheAbleRequest<?> request) {
        request.sendWithCache();
    }

    private void sendWithCache() {
        setFailData(null);
        String key = getRequestData().toString();
        T result;
        try {
            String text = fetchText();
            result = convert(JsonData.create(text));
            if (getFailData() == null) {
                CACHE.put(key, text);
            }
        } catch (IOException e) {
            String cached = CACHE.get(key);
            if (cached != null) {
                result = convert(JsonData.create(cached));
            } else {
                setFailData(new FailData(e, getRequestData()));
                result = null;
            }
        } catch (RuntimeException e) {
            setFailData(new FailData(e, getRequestData()));
            result = null;
        }
        deliver(result);
    }
}
