/*
 * Loads the account list for the account management screen and publishes it through
 * accountListLiveData. requestUnionUserList runs inside launchSafely, shows loading, and wraps the
 * callback-based JsonRequest in suspendCoroutine, so the lines after it run only once a callback
 * resumes. On success the list is set and loading hidden. A failure resumes with the exception,
 * which is left to launchSafely, whose handleError block also hides loading.
 */
package com.obvovik.app.feature.setting.vm

import androidx.lifecycle.MutableLiveData
import apiurls.ApiUrls
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.event.BaseResponse
import com.obvovik.app.event.user.UnionUserJsonEvent
import com.obvovik.app.util.extension.launchSafely
import app.net.JsonRequest
import org.json.JSONObject
import app.request.OriginDataCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AccountManageViewModel : BaseViewModel() {

    val accountListLiveData by lazy { MutableLiveData<List<UnionUserJsonEvent.AccountEntity>>() }

    fun requestUnionUserList() = launchSafely(
        requester = {
            showLoading()
            val tag = requestTag()
            val params = emptyMap<String, Any>()
            val url = ApiUrls.UNION_USER_LIST_URL
            val event = suspendCoroutine<UnionUserJsonEvent> { continuation ->
                JsonRequest<UnionUserJsonEvent>(tag, UnionUserJsonEvent::class.java).apply {
                    requestData.addPostData(params)
                    // The same empty map is also sent as a JSON body, so the body is "{}".
                    requestData.setRequestBody("application/json; charset=utf-8", JSON.toJSONString(params))
                    requestData.setRequestUrl(url)
                    request.setRequestHandler(object : OriginDataCallback<UnionUserJsonEvent, Any?> {
                        // The envelope is unwrapped in two passes: the raw data is parsed as
                        // BaseResponse, its data field is serialized again to a string, and that
                        // string is parsed into responseType while unmatched fields are ignored.
                        override fun processOriginData(originData: Any?): UnionUserJsonEvent {
                            val jsonData = originData as JsonData
                            val result = JSONObject.wrap(jsonData.rawData).toString()
                            val str = JSONObject.wrap(JSON.parseObject(result, BaseResponse::class.java).data).toString()
                            return JSON.parseObject(str, responseType!!, Feature.IgnoreNotMatch)
                        }

                        override fun onRequestFail(failData: FailData) {
                            // Each request must end in exactly one of these two calls, because
                            // resuming the same continuation twice throws IllegalStateException.
                            continuation.resumeWithException(failData.exception)
                        }

                        override fun onRequestFinish(event: UnionUserJsonEvent) {
                            continuation.resume(event)
                        }
                    })
                }.enqueue()
            }
            accountListLiveData.setValue(event.list)
            hideLoading()
        },
        handleError = {
            hideLoading()
        }
    )
}
