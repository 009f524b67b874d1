/*
 * Reads one JSON object into read-only fields at construction, taking every value through opt
 * accessors; the class is Serializable, so it can be passed around in serialized form.
 */
package com.obvovik.app.event.chat

import com.srain.cube.request.JsonData

import java.io.Serializable

/**
 * 亲密度分组具体信息
 *
 */
class DepthRelationInfo(jsonData: JsonData): Serializable {
    // 头像
    val fromAvatar: String = jsonData.optString("fromAvatar")
    val toAvatar: String = jsonData.optString("toAvatar")
    val relationTime: String = jsonData.optString("relationTime")
    /**
     * curValue and curLevel stay strings here, while IntimacyInfoJsonEvent reads its own top-level
     * curValue as an Int with a default of -1.
     */
    val curValue: String = jsonData.optString("curValue")
    val curLevel: String = jsonData.optString("curLevel")
    // 进度条实际长度
    val scale = jsonData.optDouble("scale")
    // 下一个等级
    val nextLevel: String = jsonData.optString("nextLevel")
    /**
     * 是否展示按钮
     */
    val unlockButton = jsonData.optBoolean("unlockButton")

    /**
     * 差XXXX到达XXXX(nextLevel)
     */
    val nextDistance: String = jsonData.optString("nextDistance")

}
