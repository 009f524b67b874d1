/*
 * Relays task outcomes to the room activity. Completion and failure each post a runnable to the UI
 * thread. Failure and cancellation both clear the gift-animation running flag.
 */
package app.room.dispatch

import task.callback.TaskCallback
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import task.Task

class RoomTaskCallback(private val activity: RoomActivity) : TaskCallback {
    override fun onStart() {
    }

    override fun onItemProgress(index: Int, task: Task?) {
    }

    override fun onComplete() {
        activity.runOnUiThread(RoomCompleteRunnable(activity, 1))
    }

    override fun onFailure(code: Int, message: String?) {
        activity.giftAnimationRunning = false
        activity.runOnUiThread(RoomActionRunnable(activity, 1))
    }

    override fun onCancel() {
        // Unlike failure, cancellation posts no runnable to the UI thread.
        activity.giftAnimationRunning = false
    }

    /**
     * Returns true for every task, null included.
     */
    override fun shouldIntercept(task: Task?): Boolean {
        return true
    }
}
