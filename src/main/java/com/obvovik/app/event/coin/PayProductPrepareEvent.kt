/*
 * Holds the reply to a pre-purchase call: the order id, trade number and request URL.
 */
package com.obvovik.app.event.coin

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**
 * 商品预买接口调用
 */
class PayProductPrepareEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val orderId: String = jsonData.optString("orderId");
    val tradeNo: String = jsonData.optString("tradeNo");
    val requestUrl: String = jsonData.optString("requestUrl");

    /**
     * Puts all three fields on one line, for example "orderId:A1,tradeNo:T9,requestUrl:".
     */
    override fun toString(): String {
        return "orderId:$orderId,tradeNo:$tradeNo,requestUrl:$requestUrl"
    }


}
