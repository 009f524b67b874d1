package com.obvovik.app.feature.serverpush.event

import app.push2.ServerPushBaseEvent
import com.obvovik.app.event.alvorix.RefreshMissionListEvent
import com.srain.cube.request.JsonData

/**
 * "missionReward" push: a mission reward was granted, so the mission list is refreshed.
 */
class MissionRewardPush(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        RefreshMissionListEvent().post()
        setComplete()
    }
}
