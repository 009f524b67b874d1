/*
 * Turns a callback-driven JSON request for intimacy info into a suspend call.
 * queryIntimacyInfoSuspend enqueues the request with an IntimacyInfoRequestHandler that holds the
 * coroutine's continuation, and that handler resumes the caller either with the parsed event or
 * with the failure's exception.
 */
package com.obvovik.app.service

import apiurls.ApiUrls
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.chat.IntimacyInfoJsonEvent
import app.net.JsonRequest
import app.request.OriginDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object ChatService {
    /**
     * Bridges the request callbacks to one continuation: processOriginData builds the event from
     * the response's "data" object, and onRequestFinish hands that event to the suspended caller.
     */
    class IntimacyInfoRequestHandler(
        private val continuation: Continuation<IntimacyInfoJsonEvent?>
    ) : OriginDataCallback<IntimacyInfoJsonEvent, JsonData> {
        override fun onRequestFail(failData: FailData) {
            continuation.resumeWithException(failData.getException())
        }

        override fun processOriginData(originData: JsonData): IntimacyInfoJsonEvent {
            return IntimacyInfoJsonEvent(Any(), originData.optJson("data"))
        }

        override fun onRequestFinish(result: IntimacyInfoJsonEvent?) {
            continuation.resume(result)
        }
    }

    suspend fun queryIntimacyInfoSuspend(uid: String): IntimacyInfoJsonEvent {
        val url = ApiUrls.intimacyInfoUrl
        val request = JsonRequest.forClass(IntimacyInfoJsonEvent::class.java)
        if (url != null) {
            request.url(url)
        }
        request.request.setPostEventWhenFail(true)
        request.requestData.addQueryData("toUid", uid)
        // If the handler resumes with null, the !! throws NullPointerException in the caller.
        return suspendCoroutine<IntimacyInfoJsonEvent?> {
            request.request.setRequestHandler(IntimacyInfoRequestHandler(it))
            request.enqueue()
        }!!
    }
}
