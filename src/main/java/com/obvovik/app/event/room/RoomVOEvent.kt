package com.obvovik.app.event.room

import com.obvovik.base.event.BaseJsonEvent
import com.srain.cube.request.JsonData

/** A room request's answer: its "data" object, as RoomVOCallback hands it on. */
class RoomVOEvent(tag: Any?, data: JsonData) : BaseJsonEvent(tag, data)
