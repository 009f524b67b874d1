/*
 * Parses a game-entry response into flat fields: the popup flags and popup URL at the top level,
 * then the nested gameInfo object and its gameItem child. The game fields become plain strings,
 * and the event is Serializable so it can be passed whole.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import java.io.Serializable

class RoomEnterGameEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData),
        Serializable {

    var showPop: Boolean = jsonData.optBoolean("showPop")
    var pullUpGame: Boolean = jsonData.optBoolean("pullUpGame")
    var popUrl: String = jsonData.optString("popUrl")
    /**
     * Declaration order matters here: gameInfo must be initialized before appId and gameItem read
     * from it, and gameItem before the game fields below.
     */
    val gameInfo: JsonData = jsonData.optJson("gameInfo")
    val appId: String = gameInfo.optString("appId")
    val gameItem: JsonData = gameInfo.optJson("gameItem")
    val gameId: String = gameItem.optString("gameId")
    val name: String = gameItem.optString("name")
    val previewUrl: String = gameItem.optString("previewUrl")
    val gameVersion: String = gameItem.optString("gameVersion")
    val downloadUrl: String = gameItem.optString("downloadUrl")
    val gameMode: String = gameItem.optString("gameMode")
}
