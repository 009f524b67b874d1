/*
 * An event that carries a single status string on top of BaseEvent.
 */
package com.obvovik.im.event

import com.obvovik.base.event.BaseEvent

class IMBeKickOutEvent(val status: String) : BaseEvent()
