package app.instrument;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import camera.Logger2;

/**
 * Keeps optional code from crashing the app: once a class has thrown, isCrashing is true for it and
 * its callers skip it for the rest of the process.
 */
public final class CrashGuard {
    private static final Set<Class<?>> crashed = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private CrashGuard() {
    }

    public static boolean isCrashing(Class<?> owner) {
        return crashed.contains(owner);
    }

    /** Logs the failure and marks owner so later calls skip it. */
    public static void handleThrowable(Throwable error, Class<?> owner) {
        crashed.add(owner);
        Logger2.errorThrowable("CrashGuard", "disabled " + owner.getName(), error);
    }
}
