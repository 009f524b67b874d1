/*
 * Plays a normal gift's animation at once, or puts it in animQueue while another animation is
 * playing. Gifts that arrive after the activity is gone are dropped.
 */
package com.obvovik.app.feature.lantaren.activity

import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.util.extension.isActivityGone

/** 普通礼物回调 */
class NormalGiftListener(private val activity: RoomActivity) : (NormalGift) -> Unit {
    override fun invoke(gift: NormalGift) {
        if (gift != null && !activity.isActivityGone()) {
            if (activity.isAnimPlaying) {
                activity.animQueue.offer(gift)
            } else {
                activity.playGiftAnimation(gift)
            }
        }
    }
}
