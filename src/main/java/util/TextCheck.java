package util;

import android.text.TextUtils;

/**
 * Emptiness checks over several texts at once.
 */
public final class TextCheck {
    private TextCheck() {
    }

    /** True when any of the texts is null or empty. */
    public static boolean isAnyEmpty(CharSequence... texts) {
        for (CharSequence text : texts) {
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }
}
