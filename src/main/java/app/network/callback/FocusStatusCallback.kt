/*
 * Bridges a request callback to a suspended coroutine, resuming it with the failure's exception or
 * with the finished result.
 */
package app.network.callback

import app.request.OriginDataCallback
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FocusStatusCallback (private val continuation: Continuation<Any?>):OriginDataCallback<Any, Any> {
    override fun onRequestFail(failData: FailData) {
        continuation.resumeWithException(failData.exception)
    }

    override fun processOriginData(originData: Any): Any {
        val jsonData = originData as JsonData
        // This is true only when data.status is exactly "focus"; any other or absent status gives
        // false.
        return jsonData.optJson("data").optString("status") == "focus"
    }

    override fun onRequestFinish(result: Any?) {
        continuation.resume(result)
    }
}
