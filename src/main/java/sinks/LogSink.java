package sinks;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects log records in memory until they are persisted; capacity is the size it starts with.
 */
public final class LogSink {
    public final int capacity;
    public final List<Object> records;

    public LogSink(int capacity) {
        this.capacity = capacity;
        this.records = new ArrayList<>(capacity);
    }
}
