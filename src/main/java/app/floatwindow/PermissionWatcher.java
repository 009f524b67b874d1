/*
 * Registered on the application at construction, it acts on the first page resume only: it
 * unregisters itself and clears LifecycleWatcher.permissionWatcher before answering, so later
 * resumes do nothing.
 */
package app.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import rom.RomInfo;

/**
 * After MIUI's permission screen was opened: when one of the app's pages comes back, tells
 * RomInfo.dispatcher whether the overlay permission is now granted, and stops watching.
 */
public final class PermissionWatcher implements Application.ActivityLifecycleCallbacks {
    private final Application application;

    public PermissionWatcher(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.unregisterActivityLifecycleCallbacks(this);
        LifecycleWatcher.permissionWatcher = null;
        // Answers only when a dispatcher and a waiting list both exist; MiuiCallbackDispatcher
        // nulls the list before notifying, so each list hears one answer.
        if (RomInfo.dispatcher != null && RomInfo.pendingListeners != null) {
            // The permission is read afresh at this resume; below Android M it always counts as
            // granted.
            if (OverlayPermissionChecker.hasPermission(activity)) {
                RomInfo.dispatcher.onSuccess();
            } else {
                RomInfo.dispatcher.onFail();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
