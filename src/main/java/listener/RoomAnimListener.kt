package listener

import android.view.View
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * End or failure of a VAP animation in the room (reported on the player's thread): on the main
 * thread the view is hidden and the next queued gift plays.
 */
class RoomAnimListener(private val activity: RoomActivity) : IAnimListener {
    override fun onFailed(errorType: Int, errorMsg: String?) = finish()

    override fun onVideoComplete() = finish()

    override fun onVideoDestroy() {
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoStart() {
    }

    private fun finish() {
        activity.runOnUiThread {
            activity.mBinding.vapAnimationView.visibility = View.GONE
            activity.isAnimPlaying = false
            activity.animQueue.poll()?.let { activity.playGiftAnimation(it) }
        }
    }
}
