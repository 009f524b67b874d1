/*
 * Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer, not served
 * by any registry): Log, one log record as key/value pairs. Only the members the app calls.
 */
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    /** When the record was made, in milliseconds; written as its "__time__" in seconds. */
    final long createdAt = System.currentTimeMillis();

    private final Map<String, String> content = new LinkedHashMap<>();

    /** The record's fields, in the order they were put; callers fill it directly. */
    public Map<String, String> getContent() {
        return content;
    }
}
