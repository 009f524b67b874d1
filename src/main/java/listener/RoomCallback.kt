package listener

import android.view.View
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.opensource.svgaplayer.SVGACallback

/** End of an SVGA animation in the room: hides the view and plays the next queued gift. */
class RoomCallback(private val activity: RoomActivity) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        activity.mBinding.svgaAnimationView.visibility = View.GONE
        activity.isAnimPlaying = false
        activity.animQueue.poll()?.let { activity.playGiftAnimation(it) }
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
