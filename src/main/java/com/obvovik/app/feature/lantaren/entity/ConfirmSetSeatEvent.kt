/*
 * Wraps a seat-confirmation response event, parsing its nested "roomInfo" object into a Room.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class ConfirmSetSeatEvent(requestTag: Any?, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val room: Room = Room(jsonData.optJson("roomInfo"))
}
