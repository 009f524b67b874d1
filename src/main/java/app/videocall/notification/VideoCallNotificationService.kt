/*
 * Runs a foreground service that shows the ongoing video call notification. onStartCommand reads
 * the CallParams and the receive flag from the intent and builds a tap target that opens the main
 * screen. It then picks the receiving or calling text and promotes the service to the foreground
 * with that notification. Missing input stops the service instead, and onDestroy takes the
 * notification down with it.
 */
package app.videocall.notification

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.AppForegroundState
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.feature.videocall.util.VideoCallNotificationUtils
import com.obvovik.app.router.Router
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.lib_av.datamodel.CallParams

class VideoCallNotificationService: Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the notification together with the service.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent stops the service without posting anything.
        if (intent == null) {
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        // as? yields null for a missing extra or one of another type, which sends control to the
        // stop branch below.
        val callParams = intent.getSerializableExtra("key_chat_call_call_param") as? CallParams
        val isReceive = intent.getBooleanExtra("key_chat_call_is_receive", false)
        if (callParams == null) {
            stopForeground(true)
            stopSelf()
        } else {
            val user = UserInfoDataProvider.instance.getCachedUser(callParams.getFuid())
            // Prefer the current foreground context, fall back to the application context
            val currentContext = AppForegroundState.currentActivity()
                ?: AppResources.getContext()
            val backgroundIntent =
                Router.getInstance().createMainIntent(
                    currentContext,
                    2,
                )
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK clears the existing task first.
            if (currentContext !is FragmentActivity) {
                backgroundIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
            // replaces its extras with this intent's extras.
            val pendingBackgroundIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                backgroundIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationUtils = VideoCallNotificationUtils.getInstance()
            val text = AppResources.getString(
                if (isReceive) R.string.video_call_notification_receive_text
                else R.string.video_call_notification_calling_text
            )
            val notification = notificationUtils
                .buildNotification(user.name, text, pendingBackgroundIntent)
            // 4 is the notification id, so a later start with a new intent replaces the shown
            // notification instead of adding another.
            startForeground(4, notification)
        }
        // START_NOT_STICKY keeps the system from recreating the service after it has been killed.
        return START_NOT_STICKY
    }
}
