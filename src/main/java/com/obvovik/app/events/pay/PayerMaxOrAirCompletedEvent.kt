/*
 * Event built from a payment-result payload: keeps the order id and sets succeeded only when
 * result equals "success" exactly.
 */
package com.obvovik.app.events.pay

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseEvent

class PayerMaxOrAirCompletedEvent(data: JsonData): BaseEvent() {

    val orderId: String
    val succeeded: Boolean

    init {
        orderId = data.optString("orderId")
        val result = data.optString("result")
        val type = data.optString("payType")
        succeeded = result == "success"
    }
}
