package com.obvovik.app.feature.lantaren.entity.game

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

 @Keep
 class GameJsonEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(
     requestTag, jsonData
 ) {
     val appId: String = jsonData.optString("appId")
     /**
      * Must stay below appId: initializers run in declaration order, so appId is already read when
      * each item is built.
      */
     val list = jsonData.optJson("gameTypeList").asList { item -> GameItemEntity(item, appId) }
 }
