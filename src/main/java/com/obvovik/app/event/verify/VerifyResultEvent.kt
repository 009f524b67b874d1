/*
 * Wraps a JSON response as an event, reading result and a needUploadAvatar flag that stays
 * writable.
 */
package com.obvovik.app.event.verify

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class VerifyResultEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val result : String = jsonData.optString("result")

    var needUploadAvatar : Boolean = jsonData.optBoolean("needUploadAvatar")
}
