package app.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's started pages from now on and tells listener when the last of them stops.
 * permissionWatcher: the one watching for the answer of MIUI's permission screen, if any.
 */
public final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public static PermissionWatcher permissionWatcher;

    private final LifecycleListener listener;
    private int started;

    public LifecycleWatcher(Context context, LifecycleListener listener) {
        this.listener = listener;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
