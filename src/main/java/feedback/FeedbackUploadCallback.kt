package feedback

import callback.CallCallback
import com.obvovik.app.event.feedback.submit.FeedbackEvent
import com.srain.cube.request.FailData

/** Hands the uploaded pictures' URLs on to the feedback's submit, or the failed upload to its screen. */
class FeedbackUploadCallback(private val manager: FeedbackMediaManager, private val content: String) : CallCallback<Any?> {

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        manager.submit(content, result as List<String>)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        FeedbackEvent(manager.requestTag, null).fail(FailData(error as? Exception ?: Exception(error), null)).post()
    }
}
