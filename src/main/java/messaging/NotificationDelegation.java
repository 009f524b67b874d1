package messaging;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Hands the app's notifications to Google Play services (Android 10 and later), or takes them back,
 * and records that this was done.
 */
public final class NotificationDelegation {
    public static final String DELEGATE_PACKAGE = "com.google.android.gms";

    private NotificationDelegation() {
    }

    /**
     * With enabled, Play services becomes the notification delegate; otherwise a Play services
     * delegate is cleared. The task is completed with null either way.
     */
    public static void apply(Context context, boolean enabled, TaskCompletionSource<Void> completion) {
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                if (enabled) {
                    manager.setNotificationDelegate(DELEGATE_PACKAGE);
                } else if (DELEGATE_PACKAGE.equals(manager.getNotificationDelegate())) {
                    manager.setNotificationDelegate(null);
                }
            }
            Context appContext = context.getApplicationContext();
            (appContext == null ? context : appContext)
                    .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("proxy_notification_initialized", true)
                    .apply();
        } finally {
            completion.trySetResult(null);
        }
    }
}
