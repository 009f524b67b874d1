/*
 * Wraps a JSON response as a BaseJsonEvent and reads two top-level values at construction: an
 * expiry timestamp and a discount description.
 */
package com.obvovik.app.event.myprivilege

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

@Keep
class DiscountConfigJsonEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val expiredTimestamp = jsonData.optLong("expiredTimestamp")

    val discountDesc: String = jsonData.optString("discountDesc")
}
