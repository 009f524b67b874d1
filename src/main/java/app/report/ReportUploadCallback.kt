/*
 * Handles the result of the report image upload. An error, or an empty key list when paths were
 * given, reports failure to resultCallback. Otherwise it reports success and, if a request tag was
 * supplied, enqueues the feedback submit request with the upload keys joined by commas.
 */
package app.report

import android.text.TextUtils
import appengine.ToastUtil
import com.obvovik.app.event.feedback.submit.FeedbackEvent
import com.obvovik.base.net.request.JsonEventRequest
import apiurls.ApiUrls
import callback.CallCallback
import callback.ResultCallback
import java.util.LinkedList

class ReportUploadCallback(
        private val paths: LinkedList<String>,
        private val resultCallback: ResultCallback<Boolean, Int>,
        private val requestTag: String?,
        private val params: ReportMediaHolder,
        private val message: String?,
        message2: String?,
) : CallCallback<Any?> {

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        // A thrown upload error reports code 0, unlike code 2 for an empty key list.
        resultCallback.accept(false, 0)
    }

    override fun onSuccess(result: Any?) {
        // Unchecked cast; a result that is not a list of strings fails here or when it is read.
        val key = result as List<String>
        if (paths.size > 0 && key.isEmpty()) {
            ToastUtil.getInstance().postToast("图片上传出错，请重新上传！", true)
            resultCallback.accept(false, 2)
            return
        } else {
            resultCallback.accept(true, -1)
            // This requestTag only gates the request, while the request itself is tagged with
            // params.requestTag.
            if (requestTag != null) {
                val tag = params.requestTag
                val request = JsonEventRequest(
                        tag, FeedbackEvent::class.java)
                val requestData = request.requestData
                requestData.requestUrl = ApiUrls.FEEDBACK_SUBMIT
                request.setPostEventWhenFail(true)
                requestData.addQueryData("objectId", params.objectId)
                requestData.addQueryData("reportType", params.reportType)
                requestData.addQueryData("msg", message)
                requestData.addQueryData("images", TextUtils.join(",", key))
                requestData.addQueryData("reason", params.reason)
                request.enqueue()
            }
        }
    }
}
