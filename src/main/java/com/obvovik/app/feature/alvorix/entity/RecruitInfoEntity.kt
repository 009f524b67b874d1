/*
 * Turns a recruit payload from a JsonData object into read-only serializable fields, and builds a
 * nested RewardInfo from its "rewardInfo" object. Every value is read once in the constructor, so
 * a new JSON payload needs a new instance.
 */
package com.obvovik.app.feature.alvorix.entity

import com.srain.cube.request.JsonData
import java.io.Serializable

class RecruitInfoEntity(jsonData: JsonData) : Serializable {

    val flow: String = jsonData.optString("flow")

    val icon: String = jsonData.optString("icon")

    val flowKey: String = jsonData.optString("flowKey")

    val title: String = jsonData.optString("title")

    val content: String = jsonData.optString("content")

    val rewardInfo: RewardInfo = RewardInfo(jsonData.optJson("rewardInfo"))

    val buttonDesc: String = jsonData.optString("buttonDesc")

    val extra: String = jsonData.optString("extra")

    val routeUrl: String = jsonData.optString("routeUrl")

    /**
     * This class is Serializable too, so Java serialization of the outer entity can also write its
     * rewardInfo field.
     */
    class RewardInfo(jsonData: JsonData) : Serializable {

        val rewardDesc: String = jsonData.optString("rewardDesc")

        val extraDesc: String = jsonData.optString("extraDesc")
    }

    /**
     * The string lists every property except icon.
     */
    override fun toString(): String {
        return "RecruitInfoEntity(flow='$flow', flowKey='$flowKey', title='$title', content='$content', rewardInfo=$rewardInfo, buttonDesc='$buttonDesc', extra='$extra', routeUrl='$routeUrl')"
    }
}
