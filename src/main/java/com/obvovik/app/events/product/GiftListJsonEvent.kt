/*
 * Gift-list response event whose getters read the wrapped JSON anew on every access instead of
 * caching values.
 */
package com.obvovik.app.events.product

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

@Keep
class GiftListJsonEvent(val requestTag: Any, jsonData: JsonData): BaseJsonEvent(requestTag, jsonData) {

    val curIntimacy: Int
        get() = jsonData.optInt("curIntimacy")

    val needIntimacy: Int
        get() = jsonData.optInt("needIntimacy")

    val objectIntimacy: Int
        get() =  jsonData.optInt("objectIntimacy")

    val agreeUrl: String
        get() = jsonData.optString("agreeUrl")

    /**
     * Each access builds fresh items with this tag, so a select flag set on an earlier list does
     * not carry over.
     */
    val normalGifts: List<NormalGiftJsonEvent>
        get() = jsonData.optJson("normalGifts").asList { NormalGiftJsonEvent(requestTag, it) }

}
