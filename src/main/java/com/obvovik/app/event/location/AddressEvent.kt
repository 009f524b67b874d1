/*
 * Event reading province, city and county from a JSON response.
 */
package com.obvovik.app.event.location

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import util.TextCheck

class AddressEvent constructor(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {
    val province: String = jsonData.optString("province")
    val city: String = jsonData.optString("city")
    val county: String = jsonData.optString("county")

    /**
     * True only when none of the three fields is empty, as judged by TextCheck.isAnyEmpty.
     */
    fun isValidLocation(): Boolean {
        return !TextCheck.isAnyEmpty(province, city, county)
    }
}
