/*
 * Turns a callback-based JSON request into a coroutine result. The raw response is first parsed as
 * a BaseResponse envelope. Its data field is then parsed again into the request's response type.
 * The continuation resumes with that object, or with the failure's exception.
 */
package app.data

import app.net.JsonRequest
import app.request.OriginDataCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.BaseResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject

class JsonRequestCallback(
    private val target: JsonRequest<*>,
    private val continuation: Continuation<Any>
) : OriginDataCallback<Any, Any> {
    override fun processOriginData(originData: Any) =

        JSON.parseObject(
            JSONObject.wrap((originData as JsonData).getRawData())
                .toString(), BaseResponse::class.java
        ).data.let {
            // IgnoreNotMatch lets the parser skip fields that do not match the target type. If
            // responseType is null, the !! throws here.
            JSON.parseObject(
                JSONObject.wrap(it).toString(),
                target.responseType!!,
                Feature.IgnoreNotMatch
            )
        }

    override fun onRequestFinish(result: Any) {
        continuation.resume(result)
    }

    override fun onRequestFail(failData: FailData) {
        continuation.resumeWithException(failData.exception)
    }
}
