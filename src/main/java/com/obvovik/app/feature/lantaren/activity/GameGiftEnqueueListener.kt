/*
 * Scans a batch of gift-box pushes and passes each one with positive diamonds and showPermission
 * exactly "game" to activity.enqueuePush, in list order.
 */
package com.obvovik.app.feature.lantaren.activity

import app.lantaren.RoomGiftBoxPush

/** 游戏礼物入队回调（diamonds > 0 且 showPermission == "game"） */
private class GameGiftEnqueueListener(private val activity: RoomActivity) :
    (List<RoomGiftBoxPush>) -> Unit {
    override fun invoke(list: List<RoomGiftBoxPush>) {
        for (push in list) {
            if (push.diamonds > 0 && push.showPermission == "game") {
                activity.enqueuePush(push)
            }
        }
    }
}
