/*
 * Every toast goes through one eager singleton that forwards to ToastUtil's shared instance. The
 * resource overload first resolves its string through AppResources.
 */
package common;

import app.dispatch2.DevModeChecker;
import appengine.AppResources;
import appengine.ToastUtil;

/**
 * Toasts of the chat screens, shown through ToastUtil; debug toasts appear only in dev mode.
 */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void showToast(CharSequence text, boolean flag) {
        ToastUtil.getInstance().postToast(text, flag);
    }

    public void showToast(int resId) {
        // This always passes true as the flag, the same value showDebugToast uses; only the text
        // overload lets the caller choose it.
        ToastUtil.getInstance().postToast(AppResources.getString(resId), true);
    }

    public void showDebugToast(CharSequence text) {
        if (DevModeChecker.isDevMode()) {
            ToastUtil.getInstance().postToast(text, true);
        }
    }
}
