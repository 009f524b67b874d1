package frescolog;

import com.facebook.common.logging.FLog;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.NativeLoaderDelegate;
import com.facebook.soloader.nativeloader.SystemDelegate;

/**
 * Fresco's logging, and the reporter that stands in when Fresco's native loader could not be set
 * up through its initializer.
 */
public final class FrescoLogger {
    /** Null until {@link #setReporter} ran; read and written under the class lock. */
    public static Object reporter;

    private FrescoLogger() {
    }

    public static void warn(Class<?> cls, String message) {
        FLog.w(cls, message);
    }

    /**
     * A reporter that is a NativeLoaderDelegate also becomes the native loader's delegate; any
     * other falls back to loading libraries with System.loadLibrary. A loader already set up is
     * kept.
     */
    public static synchronized void setReporter(Object newReporter) {
        reporter = newReporter;
        NativeLoader.initIfUninitialized(newReporter instanceof NativeLoaderDelegate
                ? (NativeLoaderDelegate) newReporter
                : new SystemDelegate());
    }
}
