/*
 * Event over a JSON response that reads its integer "result" once into memberCount.
 */
package com.obvovik.app.event

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class ShareMemberCountEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {

    val memberCount = jsonData.optInt("result")

}
