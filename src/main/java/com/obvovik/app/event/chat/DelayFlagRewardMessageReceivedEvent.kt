/*
 * Data class event pairing an Int position with an AppMessage, so its equality compares both
 * values.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent
import app.message.AppMessage

data class DelayFlagRewardMessageReceivedEvent(
    val position: Int,
    val appMessage: AppMessage,
) : BaseEvent()
