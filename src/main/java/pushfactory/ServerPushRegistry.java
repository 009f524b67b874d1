package pushfactory;

import app.serverpush.ServerPushFactory;

/**
 * Holds the factory that turns server push JSON into push events; set once at start-up.
 */
public final class ServerPushRegistry {
    public static volatile ServerPushFactory pushFactory;
}
