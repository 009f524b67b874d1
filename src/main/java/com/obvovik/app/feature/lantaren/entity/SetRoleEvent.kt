/*
 * Event wrapping role-change JSON; its init builds a Room from the nested "room" object.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class SetRoleEvent(source: Any?, data: JsonData) :
    BaseJsonEvent(source, data) {
    init {
        val room = Room(data.optJson("room"))

    }
}
