/*
 * Turns a feedback-history response into a FeedbackHistoryListEvent and posts it once the request
 * finishes. processOriginData parses the entries under data.list with PhotoItemParser, and
 * onRequestFinish then posts the event it built.
 */
package com.obvovik.app.feature.feedback.data.history

import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.app.event.feedback.history.FeedbackHistoryListEvent
import historydata.FeedbackHistoryListData
import historyparser.PhotoItemParser
import app.util3.AppUtils

/**
 * @ClassName      FeedbackHistoryListQueryHandler
 */
class FeedbackHistoryListQueryHandler(
    owner: FeedbackHistoryListData
) : RequestDefaultHandler<FeedbackHistoryListEvent, JsonData>() {
    override fun processOriginData(originData: JsonData): FeedbackHistoryListEvent {
        val list = AppUtils.convertToList(
            originData.optJson("data").optJson("list"),
            PhotoItemParser.parser
        )
        return FeedbackHistoryListEvent(list)
    }

    /**
     * A null event is skipped, so nothing is posted in that case.
     */
    override fun onRequestFinish(event: FeedbackHistoryListEvent?) {
        event?.post()
    }

}
