/*
 * Wraps a request's JSON response and exposes its "list" member as list.
 */
package com.obvovik.app.event

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class AppPopupsEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val list = jsonData.optJson("list")
}
