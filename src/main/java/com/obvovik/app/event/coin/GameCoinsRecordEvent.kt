/*
 * Parses one batch of the game coin log, which pages by a lastId value instead of a page number.
 */
package com.obvovik.app.event.coin

import app.util3.AppUtils
import coin.log.CoinChangeItem
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**
 * 游戏币充值消费记录
 */
class GameCoinsRecordEvent constructor(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val hasNext = jsonData.optBoolean("hasNext")
    val lastId = jsonData.optInt("lastId")
    /**
     * One CoinChangeItem is built per element of "items", using AppUtils.convertToList.
     */
    val items = AppUtils.convertToList(jsonData.optJson("items")) { item -> CoinChangeItem(item) }
}
