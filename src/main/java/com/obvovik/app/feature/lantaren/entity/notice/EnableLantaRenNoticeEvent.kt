/*
 * Event carrying a LantaRenNotice to show; dismissAction defaults to false when omitted.
 */
package com.obvovik.app.feature.lantaren.entity.notice

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
data class EnableLantaRenNoticeEvent(
    val notice: LantaRenNotice,
    val dismissAction: Boolean = false
) : BaseEvent()
