package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

/**
 * Soft-keyboard helpers over the kpswitch library.
 */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    /**
     * Makes panel follow the keyboard height of activity (panel must be a kpswitch panel layout;
     * any other view is left alone and null is returned).
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, View panel) {
        if (panel instanceof IPanelHeightTarget) {
            return KeyboardUtil.attach(activity, (IPanelHeightTarget) panel);
        }
        return null;
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            KeyboardUtil.hideKeyboard(view);
        }
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }
}
