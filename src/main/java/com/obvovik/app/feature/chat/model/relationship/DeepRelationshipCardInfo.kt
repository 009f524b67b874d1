/*
 * Holds a relationship card's sender and receiver ids, its texts, status, level and commitment
 * flag read from JSON; only depthStatus can change afterwards, and toJson returns the original
 * data.
 */
package com.obvovik.app.feature.chat.model.relationship

import com.srain.cube.request.JsonData
import java.io.Serializable

class DeepRelationshipCardInfo(val jsonData: JsonData) : Serializable {



    val fromUserId: String = jsonData.optString("fromUserId")

    val toUid: String = jsonData.optString("toUid")

    val title: String = jsonData.optString("title")

    val content: String = jsonData.optString("content")

    var depthStatus: Int = jsonData.optInt("depthStatus")

    val buttonContent: String = jsonData.optString("buttonContent")

    val level: Int = jsonData.optInt("level", 1)

    val commitmentCard:Boolean=jsonData.optBoolean("commitmentCard")

    fun toJson() = jsonData

    /**
     * Leaves out level and commitmentCard, and shows the current depthStatus, which can differ
     * from the value in jsonData.
     */
    override fun toString(): String {
        return "DeepRelationshipCardInfo(jsonData=$jsonData, fromUserId='$fromUserId', toUid='$toUid', title='$title', content='$content', depthStatus=$depthStatus, buttonContent='$buttonContent')"
    }


}
