/*
 * Receives server push events as JSON, builds them through the registered ServerPushFactory and
 * executes each accepted one. An event is held in eventsById by its id from execution until
 * removeEvent, and a repeated id is ignored meanwhile. For events with a timestamp key,
 * lastTimestamps keeps the newest accepted timestamp per key, and an older event for that key is
 * dropped.
 */
package app.receipt;

import app.serverpush.ServerPushFactory;
import android.text.TextUtils;

import com.srain.cube.request.JsonData;

import camera.Logger2;
import app.push2.ServerPushBaseEvent;
import pushlistener.EventCompleteListener;
import pushfactory.ServerPushRegistry;

import java.util.concurrent.ConcurrentHashMap;

public final class EventProcessor implements EventCompleteListener {
    public static EventProcessor INSTANCE = new EventProcessor();
    public final ConcurrentHashMap<String, ServerPushBaseEvent> eventsById = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Long> lastTimestamps = new ConcurrentHashMap<>();

    /**
     * Rejects an event whose id is still held, or a timestamped event older than the last one for
     * its key. An equal timestamp passes: with 500 stored, 500 is accepted and 499 rejected.
     * Acceptance records the new timestamp here, before the caller stores the event.
     */
    public final boolean isNewEvent(ServerPushBaseEvent event, JsonData eventData) {
        if (eventsById.containsKey(event.eventId)) {
            Logger2.debugf("b", "event id already exist: %s", event.eventId);
            return false;
        }
        // Events with no key or a timestamp of 0 or less skip the ordering check and leave
        // lastTimestamps unchanged.
        if (!TextUtils.isEmpty(event.timestampKey) && event.timestamp > 0) {
            Long lastTime = lastTimestamps.get(event.timestampKey);
            boolean neverUpdate;
            if (lastTime != null) {
                neverUpdate = lastTime > event.timestamp;
            } else {
                neverUpdate = false;
            }
            if (neverUpdate) {
                Logger2.debugf("b", "event timestamp expire: %s %s", event.timestampKey, event.timestamp);
                return false;
            }
            lastTimestamps.put(event.timestampKey, event.timestamp);
        }
        return true;
    }

    /**
     * synchronized so the duplicate check and the put into eventsById happen as one step; a second
     * copy cannot pass the check while the first is held.
     */
    public final synchronized void processEvent(JsonData eventData) {
        ServerPushFactory handler = ServerPushRegistry.pushFactory;
        ServerPushBaseEvent event;
        if (handler != null) {
            event = handler.q(eventData);
        } else {
            // With no factory registered the event stays null and nothing runs.
            event = null;
        }
        if (event != null && isNewEvent(event, eventData)) {
            Logger2.debugf("b", "processEvent: %s", event);
            // The event is recorded before execute(), so a completion reported during execute
            // still finds it to remove.
            eventsById.put(event.eventId, event);
            event.setEventCompleteListener(this);
            event.execute();
        }
    }

    public final void removeEvent(ServerPushBaseEvent event) {
        Logger2.infof("b", "removeEvent: %s", event);
        eventsById.remove(event.eventId);
    }
}
