/*
 * Parses a room administrator list response, turning each entry of the "administrators" JSON into
 * a RoomUserPopupData at construction.
 */
package com.obvovik.app.feature.lantaren.entity

import app.util3.AppUtils
import app.lantaren.RoomUserPopupData
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

class RoomAdminListEvent(requestTag: Any?, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val administrators: List<RoomUserPopupData> = AppUtils.convertToList(jsonData.optJson("administrators")) {
        itemData -> RoomUserPopupData(itemData)
    }
}
