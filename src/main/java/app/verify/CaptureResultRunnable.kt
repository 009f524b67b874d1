package app.verify

import com.obvovik.app.feature.verify.activity.VerifyFaceCaptureActivity

/** Shows the capture's result on the UI thread: [type] 1 = the photo was saved, show it. */
class CaptureResultRunnable(private val activity: VerifyFaceCaptureActivity, private val type: Int) : Runnable {
    override fun run() {
        if (type == 1) activity.showCaptured()
    }
}
