package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Reads whether the system lets this app show notifications. */
class CashPrizePush(val context: Context) {

    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
