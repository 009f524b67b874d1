/*
 * Wraps a JSON response as an event and reads its verifyKey string, which stays writable.
 */
package com.obvovik.app.event.verify

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class SelfResearchRealVerifyEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    var verifyKey : String = jsonData.optString("verifyKey")
}
