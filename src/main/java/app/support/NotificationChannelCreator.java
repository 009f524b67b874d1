/*
 * Registers the app's default notification group and its single high-importance message channel
 * with the system. It uses the application context from AppResources and localized names and
 * descriptions from string resources. Below API level 26, where notification channels don't exist,
 * createChannels does nothing. The IDs are fixed, so calling it again targets the same group and
 * channel rather than adding new ones.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.obvovik.amo.R;

import appengine.AppResources;

public final class NotificationChannelCreator {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final NotificationChannelCreator instance = new NotificationChannelCreator();
    /**
     * An empty pattern array, shared by every call to createChannels.
     */
    public static final long[] vibrationPattern = new long[0];

    public final void createChannels(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            Context appContext = AppResources.getAppContext();
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(NotificationManager.class);
            String string = AppResources.getString(R.string.notification_channel_name_default);
            String string2 = AppResources.getString(R.string.notification_channel_description_default);
            String string3 = AppResources.getString(R.string.notification_group_name_default);
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("notification_group_id_default", string3);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            // Importance 4 is high importance.
            NotificationChannel notificationChannel = new NotificationChannel("channel_id_default_message", string, 4);
            // 0 is Notification.VISIBILITY_PRIVATE: the notification shows on the lock screen with
            // its contents hidden.
            notificationChannel.setLockscreenVisibility(0);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationChannel.setDescription(string2);
            // Links the channel to the group registered above through that group's ID.
            notificationChannel.setGroup(notificationChannelGroup.getId());
            AppResources.getAppContext().getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }
}
