/*
 * Carries one flag, inviteSetSeat, read from the response when the event is built.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class RoomInvitePopEvent(tag: Any?, data: JsonData) : BaseJsonEvent(tag, data) {
    val inviteSetSeat: Boolean = data.optBoolean("inviteSetSeat")
}
