/*
 * Event pairing a text string with a type string; it holds no logic.
 */
package com.obvovik.app.event.chat

import com.obvovik.base.event.BaseEvent

class AutoFillTextClickEvent(
    val text: String,
    val type: String
) : BaseEvent()
