/*
 * Holds an order status query reply as the single boolean read from "result".
 */
package com.obvovik.app.event.coin

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**
 * 查询订单
 */
class CheckOrderStatusEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val result = jsonData.optBoolean("result");
}
