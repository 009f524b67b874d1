package registry;

import app.serverpush.ServerPushFactory;

/**
 * The parser that turns pushed server event JSON into events; null until one is registered.
 */
public final class EventRegistry {
    public static volatile ServerPushFactory parser;

    private EventRegistry() {
    }
}
