/*
 * Bridges a request callback to a suspended coroutine. A failure resumes it with the exception,
 * and finishing resumes it with the result.
 */
package app.network.callback

import app.request.OriginDataCallback
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.room.RoomTagsEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RoomTagsCallback(private val continuation: Continuation<Any?>):OriginDataCallback<Any, Any> {
    override fun onRequestFail(failData: FailData) {
        continuation.resumeWithException(failData.exception)
    }

    override fun processOriginData(originData: Any): Any {
        val data = (originData as JsonData).optJson("data")
        // Wraps the response's data object in a RoomTagsEvent, passing a fresh Any() as its first
        // argument.
        return RoomTagsEvent(Any(), data)
    }

    override fun onRequestFinish(result: Any?) {
        continuation.resume(result)
    }
}
