/*
 * One gift entry read once at construction, with price and product ids taken from the nested
 * productInfo object and a select flag for the UI to set.
 */
package com.obvovik.app.events.product

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

@Keep
class NormalGiftJsonEvent(
    requestTag: Any,
    jsonData: JsonData
) : BaseJsonEvent(requestTag, jsonData) {

    var select: Boolean = false

    val giftId = jsonData.optString("id")
    val name = jsonData.optString("name")
    val icon = jsonData.optString("icon")
    /**
     * Defaults to 1 when the key is absent.
     */
    val addIntimacy = jsonData.optInt("addIntimacy", 1)
    val giftKey = jsonData.optString("giftKey")
    val price = jsonData.optJson("productInfo").optDouble("price")
    val productId = jsonData.optJson("productInfo").optString("productId")
    val productCode = jsonData.optJson("productInfo").optString("productCode")

    /**
     * Sends only the product id and code, not the price or gift fields.
     */
    fun toJsonData(): JsonData {
        val data = JsonData.newMap()
        data.put("productId", productId)
        data.put("productCode", productCode)
        return data
    }

}
