package feedback

import android.net.Uri
import android.text.TextUtils
import apiurls.ApiUrls
import com.obvovik.app.event.feedback.submit.FeedbackEvent
import com.obvovik.app.event.feedback.submit.FeedbackPreviewListEvent
import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaAddItem
import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaImageItem
import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaItemBase
import com.obvovik.base.net.request.JsonEventRequest

/**
 * The pictures picked on the feedback screen (file Uris, at most 4) and its submit request, whose
 * FeedbackEvent carries requestTag.
 */
class FeedbackMediaManager(val requestTag: Any) {

    val items: ArrayList<Uri> = ArrayList()

    /** Posts the tiles: one per picture, then an add tile while there are fewer than 4. */
    fun refresh() {
        val list = ArrayList<FeedbackMediaItemBase>()
        for (uri in items) {
            list.add(FeedbackMediaImageItem(list.size, uri.toString()))
        }
        if (list.size < 4) {
            list.add(FeedbackMediaAddItem(list.size))
        }
        FeedbackPreviewListEvent(list).post()
    }

    /** Sends the text with the uploaded pictures' URLs, joined with commas. */
    fun submit(content: String, images: List<String>) {
        val request = JsonEventRequest(requestTag, FeedbackEvent::class.java)
        request.requestData.requestUrl = ApiUrls.FEEDBACK_SUBMIT
        request.setPostEventWhenFail(true)
        request.requestData.addQueryData("msg", content)
        request.requestData.addQueryData("images", TextUtils.join(",", images))
        request.enqueue()
    }
}
