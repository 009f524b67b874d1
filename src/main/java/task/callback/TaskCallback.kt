/*
 * Declares lifecycle callbacks for a task run, plus an intercept check for each task.
 */
package task.callback

import task.Task

interface TaskCallback {
    fun onStart()

    fun onItemProgress(index: Int, task: Task?)

    fun onComplete()

    fun onFailure(code: Int, message: String?)

    fun onCancel()

    fun shouldIntercept(task: Task?): Boolean
}
