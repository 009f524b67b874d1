/*
 * Parses a gold coin box response: display text, button label and received coin amount as strings,
 * plus a nested game parsed from gameInfo.
 */
package com.obvovik.app.feature.lantaren.entity.gold

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.lantaren.entity.game.SingleGameJsonEvent
import com.obvovik.base.event.BaseJsonEvent
import java.io.Serializable

@Keep
class GoldCoinBoxInformationJsonEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData), Serializable {
    val text: String = jsonData.optString("text")
    val buttonText: String = jsonData.optString("buttonText")
    val receivedCoin: String = jsonData.optString("receivedCoin")
    /**
     * Always built, even when gameInfo is absent, so check hasGame before using it.
     */
    val game = SingleGameJsonEvent(requestTag, jsonData.optJson("gameInfo"))
    /**
     * Reads the base event's stored JSON; a missing gameInfo defaults to "" and yields false.
     */
    fun hasGame() =
        jsonData.optString("gameInfo", "").isNotEmpty()

}
