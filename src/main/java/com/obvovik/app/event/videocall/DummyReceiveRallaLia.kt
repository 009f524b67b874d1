/*
 * Turns a server push into a video-call event: takeAction reposts the same JSON as a new event,
 * then marks this push complete.
 */
package com.obvovik.app.event.videocall

import com.srain.cube.request.JsonData
import app.push2.ServerPushBaseEvent

class DummyReceiveRallaLia(
    val jsonData: JsonData
) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {
        DummyVideoCallJsonEvent(jsonData).post()
        setComplete()
    }
}
