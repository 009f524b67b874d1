package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Process-wide analytics tracker. Every event sent through logEvent, track or trackEvent is kept
 * in memory, oldest first, up to MAX_EVENTS; flush() marks everything kept so far as delivered.
 * It also holds the device facts the event reports carry: device id, Adjust id, install channel
 * and screen size.
 */
public final class AnalyticsTracker {
    public static final int MAX_EVENTS = 1000;

    /**
     * Receives the events callers pass to it directly, such as completed payments.
     */
    public interface Callback {
        void onEvent(String name, Bundle params);
    }

    private static AnalyticsTracker instance;

    public Context appContext;
    /**
     * Real display size as "height*width", computed once by the first reader.
     */
    public String devicePixels;
    public Callback callback;
    public Object sink;
    public Object delegate;

    private final List<AnalyticsEvent> events = new ArrayList<>();
    private int flushedCount;
    private String deviceId;
    private String adjustId;
    private String channelId;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static AnalyticsTracker getTracker() {
        return getInstance();
    }

    public void logEvent(String name, Bundle params) {
        record(toEvent(name, params));
    }

    public void track(String name, Bundle params) {
        record(toEvent(name, params));
    }

    public void trackEvent(String name, Bundle params) {
        record(toEvent(name, params));
    }

    public void record(AnalyticsEvent event) {
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_EVENTS) {
                events.remove(0);
                if (flushedCount > 0) {
                    flushedCount--;
                }
            }
        }
    }

    /**
     * Marks every event recorded so far as delivered.
     */
    public void flush() {
        synchronized (events) {
            flushedCount = events.size();
        }
    }

    /**
     * All events still kept, oldest first.
     */
    public List<AnalyticsEvent> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /**
     * The events recorded since the last flush(), oldest first.
     */
    public List<AnalyticsEvent> pendingEvents() {
        synchronized (events) {
            return new ArrayList<>(events.subList(flushedCount, events.size()));
        }
    }

    /**
     * The device's ANDROID_ID; where there is none, a random id kept in the "analytics"
     * preferences so it stays the same across launches.
     */
    public synchronized String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        Context context = appContext;
        String id = null;
        SharedPreferences prefs = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
                id = prefs.getString("device_id", null);
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            if (prefs != null) {
                prefs.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
        return id;
    }

    public synchronized String getAdjustId() {
        return adjustId;
    }

    public synchronized void setAdjustId(String adjustId) {
        this.adjustId = adjustId;
    }

    /**
     * The install channel; null while no attribution has named one.
     */
    public synchronized String getChannelId() {
        return channelId;
    }

    public synchronized void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    private static AnalyticsEvent toEvent(String name, Bundle params) {
        AnalyticsEvent event = new AnalyticsEvent(name);
        if (params != null) {
            for (String key : params.keySet()) {
                event.put(key, params.get(key));
            }
        }
        return event;
    }
}
