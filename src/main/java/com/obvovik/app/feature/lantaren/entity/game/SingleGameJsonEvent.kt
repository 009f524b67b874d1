/*
 * Parses one game: an icon, the appId, and a GameConfig built from gameItem with that appId, which
 * is declared first so it is set in time.
 */
package com.obvovik.app.feature.lantaren.entity.game

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

@Keep
class SingleGameJsonEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val icon: String = jsonData.optString("icon")
    val appId: String = jsonData.optString("appId")
    var config:GameConfig = GameConfig(
        jsonData.optJson("gameItem"), appId)
}
