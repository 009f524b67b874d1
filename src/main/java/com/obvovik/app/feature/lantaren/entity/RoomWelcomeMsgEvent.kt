/*
 * Event carrying the welcome text read from the "message" key of its JSON data.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class RoomWelcomeMsgEvent(source: Any?, data: JsonData) : BaseJsonEvent(source, data) {

    @JvmField
    val message: String = data.optString("message")
}
