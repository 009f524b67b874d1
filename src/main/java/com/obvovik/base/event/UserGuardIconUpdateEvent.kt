/*
 * Event type that carries one User as its payload, extending BaseEvent.
 */
package com.obvovik.base.event

import com.obvovik.base.model.User

class UserGuardIconUpdateEvent(val user: User) : BaseEvent()
