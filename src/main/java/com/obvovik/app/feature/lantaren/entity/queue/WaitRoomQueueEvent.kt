/*
 * Bus event that carries a wait-queue payload, parsed into a RoomQueue when the event is
 * constructed.
 */
package com.obvovik.app.feature.lantaren.entity.queue

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class WaitRoomQueueEvent(source: Any?, data: JsonData): BaseJsonEvent(source, data) {
    val queue = RoomQueue(data)
}
