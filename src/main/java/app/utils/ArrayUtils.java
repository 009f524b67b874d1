package app.utils;

import org.greenrobot.eventbus.EventBus;

/** Clean-up of a screen that is being destroyed. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Drops the owner from the default EventBus, so a destroyed screen gets no more events. */
    public static void release(Object owner) {
        EventBus bus = EventBus.getDefault();
        if (owner != null && bus.isRegistered(owner)) {
            bus.unregister(owner);
        }
    }
}
