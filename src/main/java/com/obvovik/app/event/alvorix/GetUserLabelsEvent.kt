/*
 * Parses a response whose JSON root is itself an array, turning each element into a Label with id,
 * type and name; a null element would fail the !! assertion.
 */
package com.obvovik.app.event.alvorix

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class GetUserLabelsEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    class Label(jsonData: JsonData) {
        val id: String = jsonData.optString("id")
        val labelType: String = jsonData.optString("labelType")
        val labelName: String = jsonData.optString("labelName")

    }

    val labels: ArrayList<Label> = jsonData.asList { Label(it!!) }
}
