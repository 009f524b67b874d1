package wj;

import android.text.TextUtils;

/**
 * Checks on the parts of a URL.
 */
public final class UrlUtils {
    /** True when any part is null or empty, e.g. a route URL without scheme, host or path. */
    public static boolean isExcluded(String... parts) {
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                return true;
            }
        }
        return false;
    }
}
