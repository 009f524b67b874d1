/*
 * Holds one game's name, id, preview URL and download URL, read once from JSON at construction,
 * plus an app id and a settable room id.
 */
package com.obvovik.app.feature.lantaren.entity.game

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseEvent
import java.io.Serializable

@Keep
class GameConfig(jsonData: JsonData, var appId: String) : BaseEvent(), Serializable {
    companion object {

    }
    val name: String = jsonData.optString("name")
    val gameId: String = jsonData.optString("gameId")
    val previewUrl: String = jsonData.optString("previewUrl")
    val downloadUrl: String = jsonData.optString("downloadUrl")

    //额外的数据
    var roomId: String? = ""
}
