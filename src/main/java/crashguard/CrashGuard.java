package crashguard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Crash shield of the Facebook SDK parts the app runs itself: once code of a class (or object)
 * has crashed it is skipped, and failures inside it are handed to the SDK's crash shield instead
 * of the caller.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handle(Throwable t, Object owner) {
        CrashShieldHandler.handleThrowable(t, owner);
    }

    public static boolean isDisabled(Object owner) {
        return isCrashing(owner);
    }

    public static void handleException(Throwable t, Object owner) {
        handle(t, owner);
    }
}
