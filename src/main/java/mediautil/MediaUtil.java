package mediautil;

import android.os.Build;

/**
 * Device facts used by media code.
 */
public final class MediaUtil {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
