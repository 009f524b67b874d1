package registry;

import android.support.v4.media.EventParser;

/**
 * The parser that turns pushed server event JSON into events; null until one is registered.
 */
public final class EventRegistry {
    public static volatile EventParser parser;

    private EventRegistry() {
    }
}
