/*
 * Pauses and resumes a keep-alive handler thread as the screen turns off and on.
 */
package app.rallalia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.activity.tracker.AppForegroundState
import com.obvovik.app.feature.fate.listener.RallaLiaOnCheckedChangeListener
import java.util.Objects

class ScreenStateReceiver(val listener: RallaLiaOnCheckedChangeListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Objects.requireNonNull(listener)
        if (Intent.ACTION_SCREEN_OFF == intent.action) {
            // A null token makes removeCallbacksAndMessages drop every pending callback and
            // message on that handler.
            listener.keepAliveHandlerThread?.handler?.removeCallbacksAndMessages(null);
        } else {
            val shouldKeepAlive: Boolean =
                Objects.requireNonNull(listener).let {
                    if (
                        Intent.ACTION_SCREEN_ON == intent.action
                    ) {
                        // Keep-alive restarts on screen-on only if the app is in the foreground
                        // and the listener is checked; any other action gives false.
                        AppForegroundState.instance.isForeground() && listener.isChecked
                    } else {
                        false
                    }
                }

            if (shouldKeepAlive) {
                listener.keepAliveHandlerThread?.startKeepAlive();
            }
        }
    }
}
