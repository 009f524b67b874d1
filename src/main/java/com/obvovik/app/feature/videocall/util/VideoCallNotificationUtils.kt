/*
 * Starts the foreground service for a call with its params and a flag for whether to ring as
 * incoming. Builds the high-priority, ongoing call notification on a channel that is created on
 * demand. One shared instance comes from a lazy in the companion, reachable from Java through
 * getInstance(). The `cleared` flag goes back to false each time a call is shown.
 */
package com.obvovik.app.feature.videocall.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.videocall.notification.VideoCallNotificationService
import appengine.AppResources
import com.obvovik.lib_av.datamodel.CallParams

/**
 * Video call notifications. An incoming or outgoing call runs VideoCallNotificationService in the
 * foreground, which posts the notification built by [buildNotification]. [cleared] is set once all
 * notifications have been removed.
 */
class VideoCallNotificationUtils private constructor() {

    /**
     * Volatile, so a write on one thread is seen by reads on others.
     */
    @Volatile
    var cleared = false

    fun showIncomingCall(params: CallParams, isCalling: Boolean, isReceive: Boolean) {
        val context: Context = AppResources.getContext()
        cleared = false
        // The receive flag is true only when isReceive is set and isCalling is not; e.g.
        // isReceive=true with isCalling=true sends false.
        val intent = Intent(context, VideoCallNotificationService::class.java)
            .putExtra("key_chat_call_call_param", params)
            .putExtra("key_chat_call_is_receive", isReceive && !isCalling)
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            // Background start not allowed right now; the call is still delivered in the app.
            e.printStackTrace()
        }
    }

    fun buildNotification(title: String?, text: String?, contentIntent: PendingIntent?): Notification {
        val context: Context = AppResources.getContext()
        // Notification channels exist only from API 26. The channel is created on the first call;
        // later calls find it and skip creating it.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Video calls", NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
        // High priority, the call category and a full-screen intent let the call appear over other
        // apps. setOngoing keeps the user from swiping it away. The small icon is the app's own
        // icon.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setFullScreenIntent(contentIntent, true)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "video_call"

        /**
         * Renames the property getter on the JVM so it does not clash with the explicit
         * getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: VideoCallNotificationUtils by lazy { VideoCallNotificationUtils() }

        @JvmStatic
        fun getInstance(): VideoCallNotificationUtils = instance
    }
}
