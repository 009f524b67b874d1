package com.obvovik.app.feature.lantaren.entity.notice

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

@Keep
class LantaRenNoticeListJsonEvent(
    requestTag: Any,
    jsonData: JsonData,
) : BaseJsonEvent(requestTag, jsonData) {

    /**
     * One LantaRenNotice is built per list element when this event is constructed.
     */
    val noticeList: List<LantaRenNotice> = jsonData.asList { LantaRenNotice(it) }
}
