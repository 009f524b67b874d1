/*
 * Wraps a mute-voice response event, building a Room from its nested "roomInfo" object.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class MuteSelfVoiceEvent(requestTag: Any?, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val room: Room = Room(jsonData.optJson("roomInfo"))
}
