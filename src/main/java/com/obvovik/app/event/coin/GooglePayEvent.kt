/*
 * Holds the reply to a Google Play payment step: a finish flag and a purchase token string.
 */
package com.obvovik.app.event.coin

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**
 * 谷歌支付
 */
class GooglePayEvent constructor(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val finishFlag = jsonData.optBoolean("finishFlag")
    val purchaseToken: String = jsonData.optString("purchaseToken")

}
