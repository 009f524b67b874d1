/*
 * Parses a tagged JSON payload into a list of QuickStatement items, plus two settings that are
 * exposed only through the query methods below.
 */
package com.obvovik.app.event.chat

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

import java.io.Serializable

class QuickStatementsEventNew(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {

    private val addCustom: String = jsonData.optString("addCustom")
    private val aiRecommend: Int = jsonData.optInt("aiRecommend")
    /**
     * Each element goes through !!, so a null element makes construction throw.
     */
    val list: ArrayList<QuickStatement> =
        jsonData.optJson("list").asList { QuickStatement(it!!) }

    fun isCustomReplyButtonAtBottom(): Boolean {
        return addCustom == "under"
    }

    fun isRecommendVisible(): Boolean {
        // aiRecommend has three states: 0 hides the recommendation, 1 shows it enabled, and any
        // other value, such as 2, shows it but not enabled.
        return aiRecommend != 0
    }

    fun isRecommendEnabled(): Boolean {
        return aiRecommend == 1
    }

    class QuickStatement(jsonData: JsonData) : Serializable {
        val id: String = jsonData.optString("id")
        val type: String = jsonData.optString("type")
        val statement: String = jsonData.optString("statement")
        private val _lock: String = jsonData.optString("lock")
        val lock = _lock == "true"
        val isCustomChat: Boolean = id.isNotEmpty()
        /**
         * Non-custom requires both an empty id and an empty lock, so a lock of "false" still rules
         * it out.
         */
        val isNotCustomChat: Boolean = !isCustomChat && _lock.isEmpty()
        val isAIRecommend: Boolean = type == "aiTextRecommend"
        val isFirstChat: Boolean = type == "firstChat"
    }

}
