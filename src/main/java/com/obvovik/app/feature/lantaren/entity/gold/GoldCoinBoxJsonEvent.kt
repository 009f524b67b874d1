/*
 * Carries one timestamp, lastTimeMillis, read from the response; a missing value becomes 0.
 */
package com.obvovik.app.feature.lantaren.entity.gold

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

@Keep
class GoldCoinBoxJsonEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val lastTimeMillis = jsonData.optLong("lastTimeMillis", 0)
}
