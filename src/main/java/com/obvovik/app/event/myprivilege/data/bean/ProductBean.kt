/*
 * Extends CoinProductItem with membership fields read from the same JsonData: month count,
 * duration, top label text and tag text.
 */
package com.obvovik.app.event.myprivilege.data.bean

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.coin.model.CoinProductItem

class ProductBean(jsonData: JsonData) : CoinProductItem(jsonData) {

    var monthNum  = jsonData.optInt("monthNum")
    var duration: String  = jsonData.optString("duration")
    val topLabelDesc: String  = jsonData.optString("topLabelDesc")
    var tagText: String  = jsonData.optString("tagText")

    /**
     * Local selection state that is never read from JSON and starts false on each new instance.
     */
    var isSelect :Boolean = false
}
