package tasks

import android.app.Activity
import android.graphics.Bitmap
import cache.AppCache
import com.obvovik.facedetector.FaceDetectActivity

/**
 * The face was seen steadily: keeps [bitmap] as the captured face in [AppCache] for the screen
 * that opened the detection (it reads it in its result) and ends the detection.
 */
class FaceCaptureTask(private val activity: FaceDetectActivity, private val bitmap: Bitmap, private val type: Int) : Runnable {
    override fun run() {
        FaceStateTask(activity, 1).run()
        AppCache.cache = bitmap
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
