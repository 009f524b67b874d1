package feedback

import callback.CallCallback

/** Hands the uploaded pictures' URLs on to the feedback's submit. */
class FeedbackUploadCallback(private val manager: FeedbackMediaManager, private val content: String) : CallCallback<Any?> {

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        manager.submit(content, result as List<String>)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
