/*
 * Singleton that posts toasts to the main thread, but only while the app is in the foreground and
 * the text is non-empty.
 */
package appengine;

import android.text.TextUtils;

import app.activity.tracker.AppForegroundState;
import app.dispatch2.DevModeChecker;

import thread.pool.SimpleAsyncTask;

import toast.ToastRunnable;

public final class ToastUtil {
    public static ToastUtil instance;

    public static synchronized ToastUtil getInstance() {
        ToastUtil toastUtil;
        synchronized (ToastUtil.class) {
            if (instance == null) {
                instance = new ToastUtil();
            }
            toastUtil = instance;
        }
        return toastUtil;
    }

    public final void showToast(CharSequence charSequence) {
        // Only showToast checks the toast-disabled dev switch; showToastResId goes straight to
        // postToast.
        if (DevModeChecker.isToastDisabled()) {
            return;
        }
        postToast(charSequence, true);
    }

    public final void showToastResId(int resId) {
        postToast(AppResources.getString(resId), true);
    }

    public final void postToast(CharSequence charSequence, boolean flag) {
        AppForegroundState foregroundState = AppForegroundState.INSTANCE;
        if (!AppForegroundState.INSTANCE.isForeground() || TextUtils.isEmpty(charSequence)) {
            return;
        }
        // Any failure while posting is printed and swallowed, so showing a toast never throws to
        // the caller.
        try {
            SimpleAsyncTask.postToMain(new ToastRunnable(charSequence, flag, 5));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
