/*
 * Fetches one page of the user's feedback history per call. The handler, given this adapter, takes
 * the server's answer.
 */
package historydata

import apiurls.ApiUrls
import com.obvovik.app.feature.feedback.data.history.FeedbackHistoryListQueryHandler
import com.obvovik.app.feature.feedback.datamodels.history.FeedbackItem
import com.obvovik.net.request.RequestWithJsonDataReturn
import listdata.ItemAdapter

/** The user's feedback history; its rows come as a FeedbackHistoryListEvent. */
class FeedbackHistoryListData : ItemAdapter<FeedbackItem, Any>(Any()) {
    /**
     * The page number goes into the query unchanged, and enqueue sends the request asynchronously.
     */
    override fun requestPage(page: Int) {
        val request = RequestWithJsonDataReturn<Any>()
        request.requestData.setRequestUrl(ApiUrls.host + "/api/polaris/feedback/history").addQueryData("page", page)
        request.setRequestHandler(FeedbackHistoryListQueryHandler(this))
        request.enqueue()
    }
}
