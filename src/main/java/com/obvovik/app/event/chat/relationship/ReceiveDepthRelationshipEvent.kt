/*
 * Keeps the raw JSON and a DepthInfo parsed from its depthInfo object at construction.
 */
package com.obvovik.app.event.chat.relationship

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.chat.model.relationship.DepthInfo
import com.obvovik.base.event.BaseEvent

class ReceiveDepthRelationshipEvent(val jsonData: JsonData) : BaseEvent() {

    val depthInfo: DepthInfo


    init {
        depthInfo = DepthInfo(jsonData.optJson("depthInfo"))
    }
}
