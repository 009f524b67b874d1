/*
 * Enqueues each push that has a positive multiple or a positive prizeCoin. A push where both are
 * zero or below is skipped.
 */
package com.obvovik.app.feature.lantaren.activity

import app.lantaren.RoomGiftBoxPush

/** 房间礼物入队回调（multiple > 0 或 prizeCoin > 0） */
private class RoomGiftEnqueueListener(private val activity: RoomActivity) :
    (List<RoomGiftBoxPush>) -> Unit {
    override fun invoke(list: List<RoomGiftBoxPush>) {
        for (push in list) {
            if (push.multiple <= 0 && push.prizeCoin <= 0) continue
            activity.enqueuePush(push)
        }
    }
}
