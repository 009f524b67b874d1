/*
 * Wraps a tagged JSON payload and reads type as a string and statementsMap as nested JSON once, at
 * construction.
 */
package com.obvovik.app.event.chat

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class AmoQuickStatementsEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {

    val type: String = jsonData.optString("type")
    val statementsMap: JsonData? = jsonData.optJson("statementsMap")
}
