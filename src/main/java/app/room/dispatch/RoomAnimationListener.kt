/*
 * Tears down the room's gift animation view when an animation ends, then starts the next queued
 * gift, so queued gifts play one at a time. Start and cancel are ignored.
 */
package app.room.dispatch

import android.view.View
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.obvovik.app.util.extension.isActivityFinishing
import audio.loader.AnimationListener

class RoomAnimationListener(private val activity: RoomActivity) : AnimationListener {
    override fun onStart() {
    }

    override fun onEnd() {
        unloadAnimation()
    }

    override fun onCancel() {
    }

    private fun unloadAnimation() {
        // 卸载动画控件
        activity.binding.giftAnimView.stopAnimation()
        activity.binding.giftAnimView.visibility = View.GONE
        activity.giftAnimationRunning = false
        // The running flag and the hidden view are reset before this check. A finishing activity
        // therefore ends with the flag cleared and its queue left undrained.
        if (isActivityFinishing(activity)) return
        // 播放队列中走
        if (activity.pendingQueue.isNotEmpty()) {
            // Only one gift is taken per finished animation, and the next waits for that one to
            // end. Queued entries must be NormalGift for this cast to succeed.
            val gift = activity.pendingQueue.poll()
            activity.playGiftAnimation(gift as NormalGift)
        }
    }
}
