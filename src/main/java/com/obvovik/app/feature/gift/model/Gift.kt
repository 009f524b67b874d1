package com.obvovik.app.feature.gift.model

import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * A gift of the gift panel as the server describes it. The panel marks one gift selected;
 * a locked gift shows its toast instead of being sent. Paid gifts carry their store product in
 * [productInfo]; [productDesc] is the shown price, replaced by the store's local price when known.
 */
open class Gift(jsonData: JsonData) : Serializable {

    val id: String = jsonData.optString("id")
    val giftKey: String = jsonData.optString("giftKey")
    val name: String = jsonData.optString("name")
    val icon: String = jsonData.optString("icon")
    val coin: Int = jsonData.optInt("coin")
    val discountType: String = jsonData.optString("discountType")
    val locked: Boolean = jsonData.optBoolean("locked")
    val lockedToast: String = jsonData.optString("lockedToast")
    val relationId: String = jsonData.optString("relationId")
    val productInfo: ProductBean = ProductBean(jsonData.optJson("productInfo"))

    private var shownPrice: String = jsonData.optString("productDesc")

    /** Price text shown for the gift. */
    val productDesc: String
        get() = shownPrice

    fun setProductDesc(desc: String) {
        shownPrice = desc
    }

    var isSelected: Boolean = false

    /** Only an unlocked gift with an id can be selected and sent. */
    open val isValid: Boolean
        get() = !locked && id.isNotEmpty()

    /** 102 normal gift, 103 backpack item. */
    open val viewType: Int
        get() = 102

    /** Gift content of a gift message: which gift, how many, and its animation. */
    class Payload(jsonData: JsonData) : Serializable {
        val giftId: String = jsonData.optString("giftId")
        val giftKey: String = jsonData.optString("giftKey")
        val name: String = jsonData.optString("name")
        val icon: String = jsonData.optString("icon")
        val count: Int = jsonData.optInt("count", 1)
        val coin: Int = jsonData.optInt("coin")
    }

    /** Banners shown above the gift panel. */
    class Banners(jsonData: JsonData) : Serializable {
        val list: List<Banner> = jsonData.optJson("list").toList().map { Banner(it) }

        class Banner(jsonData: JsonData) : Serializable {
            val image: String = jsonData.optString("image")
            val route: String = jsonData.optString("route")
        }
    }
}
