package textdir;

import android.view.View;

/**
 * Layout direction values as TextUtils.getLayoutDirectionFromLocale reports them.
 */
public final class LayoutDirectionHelper {
    /** The right-to-left direction. */
    public static final int FLAG = View.LAYOUT_DIRECTION_RTL;

    private LayoutDirectionHelper() {
    }
}
