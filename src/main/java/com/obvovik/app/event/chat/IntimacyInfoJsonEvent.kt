/*
 * Wraps a tagged JSON payload: depthRelation is parsed once into DepthRelationInfo at
 * construction, while each getter reads its value from jsonData again on every call.
 */
package com.obvovik.app.event.chat

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

import java.io.Serializable

class IntimacyInfoJsonEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData), Serializable {

    val depthRelation = DepthRelationInfo(jsonData.optJson("depthRelation"))


    /**
     * true - 展示亲密度
     */
    fun getShowIntimacy() = jsonData.optBoolean("showIntimacy")

    fun getCompleted() = jsonData.optBoolean("completed")

    fun getDepthGroup() = jsonData.optInt("depthGroup", 0)

    fun getCurValue() = jsonData.optInt("curValue", -1)

    fun getNextLevelValue() = jsonData.optInt("nextLevelValue", 0)

    private fun getAction(): String = jsonData.optString("action")

    /**
     * This is true only for the exact action string giveGift; any other or absent action gives
     * false.
     */
    fun giveGift() = getAction() == "giveGift"
}
