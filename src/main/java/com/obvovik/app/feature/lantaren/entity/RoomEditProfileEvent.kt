/*
 * Wraps a room profile edit response, parsing only its nested "roomInfo" object into a RoomInfo.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class RoomEditProfileEvent(requestTag: Any?, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val roomInfo: RoomInfo = RoomInfo(jsonData.optJson("roomInfo"))
}
