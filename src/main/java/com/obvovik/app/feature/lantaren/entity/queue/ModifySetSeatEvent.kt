/*
 * Wraps a JSON payload as a bus event, reading its "result" flag when it is constructed.
 */
package com.obvovik.app.feature.lantaren.entity.queue

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class ModifySetSeatEvent(source: Any?, data: JsonData): BaseJsonEvent(source, data) {
    init {
        data.optBoolean("result")
    }
}
