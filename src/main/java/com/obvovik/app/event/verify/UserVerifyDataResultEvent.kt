/*
 * Wraps a JSON response as an event, reading result, imgUrl and msg as strings at construction.
 */
package com.obvovik.app.event.verify

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class UserVerifyDataResultEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val result : String = jsonData.optString("result")
    val imgUrl : String = jsonData.optString("imgUrl")
    val msg : String = jsonData.optString("msg")
}
