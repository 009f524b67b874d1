package common;

import android.text.TextUtils;

/**
 * Checks on the parts of a request or URL.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** True when any part is null or empty. */
    public static boolean anyEmpty(String... parts) {
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                return true;
            }
        }
        return false;
    }
}
