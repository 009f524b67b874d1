/*
 * Bridges a callback-style request into a suspended coroutine. The response is reshaped into a
 * JsonData that holds only the BaseResponse data field, and the continuation resumes with it, or
 * with the failure's exception.
 */
package app.image

import app.request.OriginDataCallback
import com.alibaba.fastjson.JSON
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.BaseResponse
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// 原始数据转JsonData回调
class JsonDataCallback(cont: Continuation<JsonData>) : OriginDataCallback<JsonData, JsonData> {
    private val continuation = cont

    /**
     * Only one of the two resume paths may run, and only once, because resuming a continuation a
     * second time throws IllegalStateException.
     */
    override fun onRequestFail(failData: FailData) {
        continuation.resumeWithException(failData.exception)
    }

    override fun onRequestFinish(event: JsonData) {
        continuation.resume(event)
    }

    override fun processOriginData(originData: JsonData): JsonData {
        // rawData is turned into JSON text with JSONObject.wrap so that fastjson can bind it to
        // BaseResponse; only its data field is kept.
        val baseResponse = JSON.parseObject(
            JSONObject.wrap(originData.rawData).toString(),
            BaseResponse::class.java
        )
        return JsonData.create(baseResponse.data)
    }

}
