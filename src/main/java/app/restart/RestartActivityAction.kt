package app.restart

import android.app.Activity
import android.content.Intent
import appengine.AppResources
import action.RestartAction

/**
 * Restarts the given activity from the application context in a new task, clearing the activities above it.
 */
class RestartActivityAction(private val activity: Activity) : RestartAction {

    override fun restart() {
        val intent = Intent(AppResources.getContext(), activity.javaClass)
        // NEW_TASK is needed when starting from the application context. CLEAR_TOP finishes the
        // activities above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        AppResources.getContext().startActivity(intent)
    }
}
