/*
 * Lists the available payment channels: two channel booleans plus PayType entries parsed from
 * "payList".
 */
package com.obvovik.app.event.coin

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class PayMethodFilterEvent constructor(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val payerMax = jsonData.optBoolean("payerMax")
    val googlePlay = jsonData.optBoolean("googlePlay")
    val payTypeLists: List<PayType> = jsonData.optJson("payList").asList { PayType(it) }

    /**
     * PayMethodListEvent also builds a PayType from a whole response, so both keys must exist at
     * the top level there too.
     */
    class PayType(jsonData: JsonData) {

        val payType: String = jsonData.optString("payType")
        val payDesc: String = jsonData.optString("payDesc")
    }
}
