package com.obvovik.app.feature.main.event

import com.obvovik.base.event.BaseEvent
import com.srain.cube.request.JsonData

/**
 * Red-dot state of one entry of the main page: which entry ([type]), whether it shows and the
 * count drawn in it.
 */
class ReadDotEvent(val type: String, val show: Boolean, val count: Int) : BaseEvent() {

    companion object {
        /** Null JSON gives an empty event that shows nothing. */
        @JvmStatic
        fun fromJson(jsonData: JsonData?): ReadDotEvent {
            if (jsonData == null) {
                return ReadDotEvent("", false, 0)
            }
            val count = jsonData.optInt("count")
            return ReadDotEvent(jsonData.optString("type"), jsonData.optBoolean("show", count > 0), count)
        }
    }
}
