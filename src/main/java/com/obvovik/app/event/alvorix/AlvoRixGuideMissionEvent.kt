package com.obvovik.app.event.alvorix

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.alvorix.data.AlvoRixData
import com.obvovik.app.feature.alvorix.entity.RecruitInfoEntity
import com.obvovik.base.event.BaseJsonEvent

class AlvoRixGuideMissionEvent(
    requestTag: Any,
    jsonData: JsonData
) : BaseJsonEvent(
    requestTag,
    jsonData
) {
    val recruitInfo:RecruitInfoEntity
    init {
        val recruitInfoJson = jsonData.optJson("recruitInfo")
        recruitInfo = RecruitInfoEntity(recruitInfoJson)
        // Constructing this event has side effects: it updates the shared AlvoRixData cache, then
        // posts RefreshIndexMissionStateEvent with the same entity.
        AlvoRixData.recruitInfo = recruitInfo
        RefreshIndexMissionStateEvent(recruitInfo).post()
    }
}
