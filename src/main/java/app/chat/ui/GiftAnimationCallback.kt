/*
 * Chains gift animations so they play one at a time from the controller's queue.
 */
package app.chat.ui

import android.view.View
import audio.loader.AnimationListener
import com.obvovik.app.feature.chat.controller.ChatViewController

class GiftAnimationCallback(private val controller: ChatViewController) : AnimationListener {

    override fun onGiftAnimationStart() {}

    override fun onGiftAnimationEnd() {
        controller.binding.svgaAnimationView.visibility = View.GONE
        // The flag is cleared before the next gift starts; an empty queue leaves the view hidden
        // and nothing playing.
        controller.isPlayingGift = false
        if (!controller.giftQueue.isEmpty()) {
            controller.playGiftAnimation(controller.giftQueue.poll())
        }
    }

    override fun onGiftAnimationCancel() {}
}
