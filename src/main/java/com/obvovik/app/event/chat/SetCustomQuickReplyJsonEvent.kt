/*
 * Wraps a tagged JSON response and exposes its integer customSwitch field, which is read once at
 * construction.
 */
package com.obvovik.app.event.chat

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class SetCustomQuickReplyJsonEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {
    val customSwitch: Int = jsonData.optInt("customSwitch")
}
