/*
 * Event carrying notice text; done defaults to false when omitted.
 */
package com.obvovik.app.feature.lantaren.entity.notice

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
data class UpdateLantaRenNoticeTextEvent(
    val text: String,
    val done: Boolean = false
) : BaseEvent()
