/*
 * Event whose only payload is a parsed LantaRenNoticeInfo.
 */
package com.obvovik.app.feature.lantaren.entity.notice

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
data class ReceiveLantaRenNoticeInfoEvent(
    val notice: LantaRenNoticeInfo
) : BaseEvent()
