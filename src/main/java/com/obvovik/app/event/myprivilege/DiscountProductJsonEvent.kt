/*
 * Wraps a JSON response and builds one PrivilegeProductData each from the gold and whoLikesMe
 * entries under product, tagging each with its pay way. It also reads the top-level expiry
 * timestamp and discount text.
 */
package com.obvovik.app.event.myprivilege

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import preference.PreferenceKeys

@Keep
class DiscountProductJsonEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    private val gold: PrivilegeProductData
    private val whoLikesMe: PrivilegeProductData

    val expiredTimestamp: Long
    val discountDesc: String

    /**
     * Rebuilt on every read. A product is included only if its key exists under product, with gold
     * first. An absent key drops that product even though init still built an object for it.
     */
    val list: List<PrivilegeProductData>
        get() {
            val list = ArrayList<PrivilegeProductData>()
            if (jsonData.optJson("product").has("gold")) {
                list.add(gold)
            }
            if (jsonData.optJson("product").has("whoLikesMe")) {
                list.add(whoLikesMe)
            }
            return list
        }

    init {
        val product = PrivilegeProductData(requestTag, jsonData.optJson("product").optJson("gold"))
        product.vipType = PreferenceKeys.PayWay.GOLD
        gold = product
        val likeData = PrivilegeProductData(requestTag, jsonData.optJson("product").optJson("whoLikesMe"))
        likeData.vipType = PreferenceKeys.PayWay.WHO_LIKES_ME
        whoLikesMe = likeData
        expiredTimestamp = jsonData.optLong("expiredTimestamp")
        discountDesc = jsonData.optString("discountDesc")
    }
}
