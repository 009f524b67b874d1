/*
 * Exposes one value, nextStartTimeLater, read as a long from the JSON payload when the event is
 * built.
 */
package com.obvovik.app.event.videocall

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import java.io.Serializable

class RallaLiaKeepAliveJsonEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData), Serializable {
    val nextStartTimeLater = jsonData.optLong("nextStartTimeLater")
}
