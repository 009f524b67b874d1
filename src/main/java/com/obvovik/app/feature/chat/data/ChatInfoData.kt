/*
 * Sends the chat's quick-statement requests. requestQuickStatements queues an event request whose
 * outcome arrives as a QuickStatementsEventNew. submitStatement suspends the calling coroutine
 * until the request's callback resumes it with a Boolean. The class itself only offers a lazily
 * created single instance through getInstance. When the companion is initialized it records a
 * start time, creates a shared delay queue of channel message items and starts a thread.
 */
package com.obvovik.app.feature.chat.data

import apiurls.ApiUrls
import app.data.JsonRequestCallback
import com.bytedance.realx.video.p_2
import com.obvovik.app.event.chat.QuickStatementsEventNew
import com.obvovik.app.feature.chat.model.boardcast.AllChannelMessageItem
import com.obvovik.base.net.request.JsonEventRequest
import app.net.JsonRequest
import java.util.concurrent.DelayQueue
import kotlin.coroutines.suspendCoroutine

class ChatInfoData private constructor() {

    companion object {

        private val instance: Lazy<ChatInfoData> = lazy { ChatInfoData() }

        fun  getInstance(): ChatInfoData {
            return instance.value
        }

        fun requestQuickStatements(
            otherUid: String,
            requestTag: Any,
            recommend: Boolean
        ) {
            val stateEvent = JsonEventRequest(
                requestTag,
                QuickStatementsEventNew::class.java
            )
            stateEvent.requestData.setRequestUrl(ApiUrls.QUICK_STATEMENTS)

            // Failures are posted as events too, so listeners hear back either way.
            stateEvent.setPostEventWhenFail(true)
            stateEvent.requestData.addQueryData("otherUid", otherUid)
            stateEvent.requestData.addQueryData("recommend", recommend)
            stateEvent.enqueue()
        }

        suspend fun submitStatement(id: String, statement: String) =
            suspendCoroutine<Boolean> { continuation ->
                val req: JsonRequest<Boolean> = JsonRequest.forClass(java.lang.Boolean.TYPE)
                req.requestData.setRequestUrl(ApiUrls.SUBMIT_QUICK_STATEMENT)
                req.requestData.addQueryData("id", id)
                req.requestData.addQueryData("statement", statement)
                // The continuation goes to the callback, which must resume it or the caller stays
                // suspended; the cast widens its type to the one the callback takes.
                req.request.setRequestHandler(JsonRequestCallback(req, continuation as kotlin.coroutines.Continuation<Any>))
                req.enqueue()
            }

        var startTime = System.currentTimeMillis()

        var messageQueue: DelayQueue<AllChannelMessageItem> = DelayQueue()

        // 类加载时启动后台线程
        init {
            val thread = Thread(p_2(8))
            thread.start()
        }

    }

}
