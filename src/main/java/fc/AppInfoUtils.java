package fc;

import com.facebook.internal.Utility;

/**
 * Facts about how the app may use event data.
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** True when the app's data processing options restrict event data use (e.g. LDU). */
    public static boolean isRestricted() {
        return Utility.isDataProcessingRestricted();
    }
}
