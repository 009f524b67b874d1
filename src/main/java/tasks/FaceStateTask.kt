package tasks

import android.graphics.Color
import android.widget.TextView
import com.obvovik.facedetector.FaceDetectActivity
import com.obvovik.facedetector.R
import com.obvovik.facedetector.widget.FaceDetectStateView

/**
 * Shows the face detection's state on the UI thread: [state] 0 = a face is in the frame,
 * 1 = the 20 s of detection are over (state 2: no more frames are taken).
 */
class FaceStateTask(private val activity: FaceDetectActivity, private val state: Int) : Runnable {
    override fun run() {
        val stateView = activity.findViewById<FaceDetectStateView>(R.id.state_view)
        val stateMsg = activity.findViewById<TextView>(R.id.tv_state)
        if (state == 0) {
            stateView.curState = 1
            stateMsg.setText(R.string.avatar_detected)
            stateMsg.setTextColor(Color.GREEN)
        } else {
            stateView.curState = 2
            stateMsg.setText(R.string.end_detection)
        }
    }
}
