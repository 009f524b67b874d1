/*
 * Holds an intimacy level, its total and progress values, and the rule, unlock and display texts
 * read from JSON; toJson rebuilds a smaller map from some of them.
 */
package com.obvovik.app.feature.chat.model.relationship

import com.srain.cube.request.JsonData
import java.io.Serializable

class Intimacy(jsonData: JsonData) : Serializable {

    companion object

    val level = jsonData.optInt("level")

    val totalNum = jsonData.optDouble("totalNum", 0.0)

    val needIntimacy = jsonData.optInt("needIntimacy",0)

    val nextIntimacy = jsonData.optInt("nextIntimacy",0)

    val curProgress = jsonData.optInt("curProgress")

    val ruleTitle = jsonData.optString("ruleTitle")
    val ruleDesc = jsonData.optString("ruleDesc")
    val unlockTitle = jsonData.optString("unlockTitle")
    val unlockDesc = jsonData.optString("unlockDesc")

    val levelIcon = jsonData.optString("levelIcon")

    val levelBg = jsonData.optString("levelBg")

    val labelUrl = jsonData.optString("labelUrl")

    /**
     * Read from the key addLotteryNeedIntimacyDesc, whose name differs from this field's.
     */
    val intimacyLottery = jsonData.optString("addLotteryNeedIntimacyDesc")

    /**
     * Writes only level, totalNum, curProgress and the four rule and unlock texts, so an Intimacy
     * built from this map would not get the original needIntimacy, nextIntimacy, icons, labelUrl
     * or intimacyLottery.
     */
    fun toJson(): JsonData {
        val data = JsonData.newMap()
        data.put("level", level)
        data.put("totalNum", totalNum)
        data.put("curProgress", curProgress)
        data.put("ruleTitle", ruleTitle)
        data.put("ruleDesc", ruleDesc)
        data.put("unlockTitle", unlockTitle)
        data.put("unlockDesc", unlockDesc)
        return data
    }
}
