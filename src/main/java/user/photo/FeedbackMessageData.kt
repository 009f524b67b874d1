package user.photo

import apiurls.ApiUrls
import app.chat.message3.BaseMessage
import com.obvovik.app.feature.feedback.data.message.FeedbackMessageQueryHandler
import com.obvovik.net.request.RequestWithJsonDataReturn
import listdata.ItemAdapter

/**
 * An adapter over BaseMessage items that adds nothing to ItemAdapter but the request of the
 * feedback thread's messages, which come as a FeedbackMessageListEvent.
 */
class FeedbackMessageData : ItemAdapter<BaseMessage, Any>(Any()) {
    override fun requestPage(page: Int) {
        val request = RequestWithJsonDataReturn<Any>()
        request.requestData.setRequestUrl(ApiUrls.host + "/api/polaris/feedback/messages").addQueryData("page", page)
        request.setRequestHandler(FeedbackMessageQueryHandler(this))
        request.enqueue()
    }
}
