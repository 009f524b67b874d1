/*
 * Forwards each mic-queue update unchanged to RoomActivity.updateMicQueue, which does the
 * rendering.
 */
package com.obvovik.app.feature.lantaren.activity

import com.obvovik.app.feature.lantaren.entity.queue.RoomQueue

/** 上麦队列变化回调 */
private class MicQueueListener(private val activity: RoomActivity) : (RoomQueue) -> Unit {
    override fun invoke(queue: RoomQueue) {
        activity.updateMicQueue(queue)
    }
}
