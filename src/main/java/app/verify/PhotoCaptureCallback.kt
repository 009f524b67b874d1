/*
 * Handles the result of a CameraX image capture into the given file for VerifyFaceCaptureActivity.
 * On success it sets the activity's photoUri to that file, posts CaptureResultRunnable with 1 to
 * the UI thread and logs. On failure it only logs the error.
 */
package app.verify

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import camera.Logger2
import com.obvovik.app.feature.verify.activity.VerifyFaceCaptureActivity
import java.io.File

class PhotoCaptureCallback(private val activity: VerifyFaceCaptureActivity, private val file: File) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        activity.photoUri = Uri.fromFile(file)
        val msg = "Photo capture succeeded: ${activity.photoUri}"
        activity.runOnUiThread(CaptureResultRunnable(activity, 1))
        Logger2.debug(activity.tag, msg)
    }

    override fun onError(exception: ImageCaptureException) {
        val msg = "Photo capture failed: ${exception.message}"
        Logger2.errorThrowable(activity.tag, msg, exception)
    }
}
