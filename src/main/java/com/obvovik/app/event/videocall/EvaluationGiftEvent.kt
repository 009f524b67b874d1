/*
 * Parses an evaluation payload into an action, a gift and a list of selectable tags, with each tag
 * built from one item of the tags JSON.
 */
package com.obvovik.app.event.videocall

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.base.event.BaseJsonEvent
import app.util3.AppUtils
import java.io.Serializable

class EvaluationGiftEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val action: String = jsonData.optString("action")
    val gift: NormalGift = NormalGift(0, jsonData.optJson("gift"))
    val tags: List<EvaluationTag> = AppUtils.convertToList(jsonData.optJson("tags")) { item -> EvaluationTag(item) }

    class EvaluationTag(jsonData: JsonData) : Serializable{
        val key: String = jsonData.optString("key")
        val showText: String = jsonData.optString("showText")
        /**
         * Not read from JSON: it starts unselected and is the only mutable state here.
         */
        var isSelect = false
    }
}
