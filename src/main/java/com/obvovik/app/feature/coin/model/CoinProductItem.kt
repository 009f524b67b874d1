package com.obvovik.app.feature.coin.model

import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * A purchasable product (coins, VIP, gift) as the server lists it: the store product code used
 * with Google Play, the server product id used for orders and the displayed price.
 */
open class CoinProductItem(jsonData: JsonData) : Serializable {

    /** Kept as text so the item stays serializable and can be rebuilt with [toJsonData]. */
    private val raw: String = jsonData.toString()

    val productId: String = jsonData.optString("productId")
    val productCode: String = jsonData.optString("productCode")
    /** Server price entry the product was offered at; sent back with the purchase verification. */
    val priceId: String = jsonData.optString("priceId")
    val coin: Int = jsonData.optInt("coin")
    val price: String = jsonData.optString("price")
    private var shownPrice: String = jsonData.optString("priceInternational")

    /** Price as shown to the user; replaced by the store's local price once known. */
    val priceInternational: String
        get() = shownPrice

    fun setPriceInternational(price: String) {
        shownPrice = price
    }
    val currency: String = jsonData.optString("currency")
    var vipType: String = jsonData.optString("vipType")

    fun toJsonData(): JsonData = JsonData.create(raw)

    override fun toString(): String = "CoinProductItem(productId=$productId, productCode=$productCode)"
}
