/*
 * Event type with no payload; subscribers react to its type alone.
 */
package com.obvovik.base.event.member

import com.obvovik.base.event.BaseEvent

class MemberUpdateEvent : BaseEvent()
