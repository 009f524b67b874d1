/*
 * Turns a feedback-message response into a FeedbackMessageListEvent and posts it once the request
 * finishes. The items under data.list are parsed with FeedbackMessageItem.PARSER before the event
 * is built.
 */
package com.obvovik.app.feature.feedback.data.message

import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.app.event.feedback.message.FeedbackMessageListEvent
import user.photo.FeedbackMessageData
import messageparser.FeedbackMessageItem
import app.util3.AppUtils

/**
 * @ClassName      FeedbackMessageQueryHandler
 */
class FeedbackMessageQueryHandler(
    owner: FeedbackMessageData
) : RequestDefaultHandler<FeedbackMessageListEvent, JsonData>() {
    override fun processOriginData(originData: JsonData): FeedbackMessageListEvent {
        val jsonList = originData.optJson("data").optJson("list")
        // reversed() flips the server order, so a response list of a, b, c reaches the event as c,
        // b, a.
        val list = AppUtils.convertToList(jsonList, FeedbackMessageItem.PARSER).reversed()
        return FeedbackMessageListEvent(list)
    }

    override fun onRequestFinish(event: FeedbackMessageListEvent?) {
        event?.post()
    }
}
