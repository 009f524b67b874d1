package com.obvovik.app.event.alvorix

import com.obvovik.app.feature.alvorix.entity.RecruitInfoEntity
import com.obvovik.base.event.BaseEvent

/**
 * Posted by AlvoRixGuideMissionEvent after AlvoRixData.recruitInfo is set to this same entity.
 */
class RefreshIndexMissionStateEvent(val recruitInfoEntity: RecruitInfoEntity):BaseEvent() {
}
