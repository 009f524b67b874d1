/*
 * Parses one page of the gold coin recharge and spending log, with its paging fields.
 */
package com.obvovik.app.event.coin

import coin.log.CoinLogItem
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**
 * 金币充值消费记录
 */
class CoinsRecordEvent constructor(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val pageIndex = jsonData.optInt("pageIndex")
    val pageSize = jsonData.optInt("pageSize")
    val hasNext = jsonData.optBoolean("hasNext")
    val totalPagesCount = jsonData.optInt("totalPagesCount")
    /**
     * Each element of "items" becomes one CoinLogItem, and hasNext tells the caller whether
     * another page exists.
     */
    val items = jsonData.optJson("items").asList { item -> CoinLogItem(item) }
}
