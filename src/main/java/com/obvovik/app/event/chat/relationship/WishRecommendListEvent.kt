/*
 * Reads the whole JSON response as a list of strings, fixed at construction.
 */
package com.obvovik.app.event.chat.relationship

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class WishRecommendListEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {


    val list: List<String>


    init {
        list = jsonData.asList()

    }
}
