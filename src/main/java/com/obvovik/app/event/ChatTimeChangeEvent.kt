/*
 * Event carrying one times count, compared by value as a data class.
 */
package com.obvovik.app.event

import com.obvovik.base.event.BaseEvent

data class ChatTimeChangeEvent(val times: Int) : BaseEvent()
