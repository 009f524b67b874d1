/*
 * Wraps a JSON response as an event and reads its integer status field.
 */
package com.obvovik.app.event.verify

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class UploadAvatarResultEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val status : Int = jsonData.optInt("status")
}
