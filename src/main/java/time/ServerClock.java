package time;

import servertime.ServerTimeManager;

/**
 * The server-aligned current time in milliseconds, read from ServerTimeManager.
 */
public final class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public long currentTime() {
        return ServerTimeManager.getInstance().now().getTime();
    }
}
