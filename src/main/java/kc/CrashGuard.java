package kc;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Switches off code that crashed: once an error is reported for an owner, isDisabled is true for it.
 * Backed by the Facebook SDK's crash shield.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isDisabled(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleError(Throwable error, Object owner) {
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
