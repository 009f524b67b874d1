/*
 * Event carrying the id of the room to switch into.
 */
package com.obvovik.app.feature.lantaren.entity

import com.obvovik.base.event.BaseEvent

class ExitRoomAndEnterOtherEvent(val roomId: String): BaseEvent()
