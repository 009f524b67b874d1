package uploadrunner

import app.upload.MediaUploadTask
import callback.CallCallback

/** Runs a media upload task on the thread that runs it, telling callback the result; kind names the caller (12: the private album). */
class MediaUploadRunnable(private val task: MediaUploadTask, private val callback: CallCallback<Any?>, val kind: Int) : Runnable {
    override fun run() {
        task.upload(callback)
    }
}
