/*
 * Event carrying the User whose down-seat item was clicked.
 */
package com.obvovik.app.feature.lantaren.entity

import com.obvovik.base.event.BaseEvent
import com.obvovik.base.model.User

class RoomClickDownSeatEvent(val user: User) : BaseEvent()
