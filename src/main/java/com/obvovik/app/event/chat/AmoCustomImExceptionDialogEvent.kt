/*
 * Event holding two strings, from and vipType, with no other logic.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class AmoCustomImExceptionDialogEvent(
    val from: String,
    val vipType: String
) : BaseEvent()
