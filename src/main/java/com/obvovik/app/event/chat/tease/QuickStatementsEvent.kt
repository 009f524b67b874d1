/*
 * Parses a quick statement list response into StatementItem objects once, when the event is built.
 */
package com.obvovik.app.event.chat.tease

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import listutil.ListUtils
import app.statement.StatementItem

/**
 * 快捷语列表请求
 */

class QuickStatementsEvent constructor(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    /**
     * One StatementItem is built for each element of the response list.
     */
    val list = ListUtils.mapList(jsonData.toList()) { itemData ->
        StatementItem(itemData)
    }
}
