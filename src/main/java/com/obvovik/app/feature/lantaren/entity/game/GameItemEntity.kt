/*
 * Groups games under one type label and turns each gameList entry into a GameConfig tagged with
 * the same appId.
 */
package com.obvovik.app.feature.lantaren.entity.game

import androidx.annotation.Keep
import com.srain.cube.request.JsonData

@Keep
class GameItemEntity (jsonData : JsonData, val appId : String){

    val type: String = jsonData.optString("type")
    val gameList = jsonData.optJson("gameList").asList { item -> GameConfig(item, appId) }

    // gameList as a non-null List
    fun getGameList(): List<GameConfig> {
        return gameList!!
    }
}
