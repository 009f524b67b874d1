package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics record: a name, the parameters put on it and the durations of the stages timed on
 * it. The name is kept under "event", and every event starts with a copy of commonParams.
 */
public class AnalyticsEvent {
    /**
     * Parameters copied into every event created afterwards, such as the current "uid".
     */
    public static final Map<String, Object> commonParams =
            Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    /**
     * An event whose parameters are commonParams itself, for adding common parameters.
     */
    public static final AnalyticsEvent common = new AnalyticsEvent("common", commonParams);

    public final String name;
    public final Map<String, Object> params;
    private final Map<String, Long> startTimes = new HashMap<>();

    public AnalyticsEvent(String name) {
        this(name, Collections.synchronizedMap(new LinkedHashMap<String, Object>()));
        synchronized (commonParams) {
            params.putAll(commonParams);
        }
        params.put("event", name);
    }

    private AnalyticsEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void putParam(String key, Object value) {
        put(key, value);
    }

    public void addParam(String key, Object value) {
        put(key, value);
    }

    /**
     * Starts timing a stage; a later end(key) puts the elapsed milliseconds under key.
     */
    public void start(String key) {
        synchronized (startTimes) {
            startTimes.put(key, System.nanoTime());
        }
    }

    /**
     * Puts the milliseconds since start(key) under key. A stage never started is ignored.
     */
    public void end(String key) {
        Long startedAt;
        synchronized (startTimes) {
            startedAt = startTimes.remove(key);
        }
        if (startedAt != null) {
            put(key, (System.nanoTime() - startedAt) / 1_000_000L);
        }
    }

    public void beginStage(String key) {
        start(key);
    }

    public void endStage(String key) {
        end(key);
    }

    public void startTimer(String key) {
        start(key);
    }

    public void stopTimer(String key) {
        end(key);
    }

    public void markStart(String key) {
        start(key);
    }

    public void markEnd(String key) {
        end(key);
    }

    @Override
    public String toString() {
        synchronized (params) {
            return name + params;
        }
    }
}
