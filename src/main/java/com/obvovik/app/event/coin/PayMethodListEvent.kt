/*
 * Parses the payment methods of one pay type: the response's top-level payType and payDesc form a
 * PayType, and each element of "list" becomes a PayMethod tagged with that type string.
 */
package com.obvovik.app.event.coin

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**
 * 获取支付方式列表
 */
class PayMethodListEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    /**
     * Must come before payTypeList, because property initializers run in order and the list reads
     * payType.payType.
     */
    val payType: PayMethodFilterEvent.PayType = PayMethodFilterEvent.PayType(jsonData)
    val payTypeList = jsonData.optJson("list").asList { rawData -> PayMethod(rawData, payType.payType) }

    class PayMethod(jsonData: JsonData, payType: String) {

        /**
         * Mutable selection flag that starts false for every parsed method.
         */
        var select = false;
        val payType = payType;
        val payMethodKey: String = jsonData.optString("payMethodKey")
        val payMethodIcon: String = jsonData.optString("payMethodIcon")
        val payMethodDesc: String = jsonData.optString("payMethodDesc")
    }

    companion object {

        /**
         * Matches case-insensitively and checks "bank" first: "Bank_Card" gives 0,
         * "ELECTRONIC_WALLET" gives 1, and anything else gives 0.
         */
        fun getPayType(typeStr: String): Int {
            return if (typeStr.lowercase().contains("bank")) {
                0
            }
            else if (typeStr.lowercase().contains("electronic_wallet")) {
                1
            }
            //如果不合法  默认按照 银行卡
            else {
                0
            }
        }
    }


}
