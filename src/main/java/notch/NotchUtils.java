package notch;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Height of the display cutout (notch) at the top of the window a view is attached to.
 */
public final class NotchUtils {
    /** 0 when there is no cutout, the view is not attached yet, or the OS is older than Android 9. */
    public static int getNotchHeight(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = view.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
