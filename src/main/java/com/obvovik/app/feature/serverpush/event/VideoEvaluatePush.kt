package com.obvovik.app.feature.serverpush.event

import app.push2.ServerPushBaseEvent
import com.obvovik.app.event.videocall.DismissEvaluationEvent
import com.srain.cube.request.JsonData

/**
 * "video_evaluate" push: the server closed the evaluation of a finished video call, so any open
 * evaluation page is dismissed.
 */
class VideoEvaluatePush(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        DismissEvaluationEvent().post()
        setComplete()
    }
}
